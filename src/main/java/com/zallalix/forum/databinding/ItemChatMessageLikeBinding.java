/*
 * Binds the like message item: a RelativeLayout root holding an avatar, a nested head layout,
 * name, time, content, from and like texts, an image, and a zan group made of an RLinearLayout, an
 * ImageView and a TextView. inflate creates the view unattached and passes it to bind, which needs
 * eleven child ids before it builds the binding. The root is stored in both rootView and
 * container, and getRoot and getRootLayout return it. The instance keeps only these final
 * references.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ItemChatMessageLikeBinding implements ViewBinding {
    /**
     * Found under ca_avatar, the same id that ItemChatMessageAtBinding looks up in its own layout.
     */
    @NonNull
    public final LayerIconsAvatar avatar;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView fromText;
    /**
     * Found under rl_head. It is a RelativeLayout inside the root, distinct from rootView and
     * container.
     */
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final ImageView likeImage;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    /**
     * This is the same object as container, because bind passes the root view for both.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Found under ll_go_chat_zan and cast to RLinearLayout. zanicon and zanText come from
     * iv_go_chat_zan and tv_go_chat_zan.
     */
    @NonNull
    public final RLinearLayout zanLayout;
    @NonNull
    public final TextView zanText;
    @NonNull
    public final ImageView zanicon;

    /**
     * bind passes the root first and third and the other views in lookup order. The two ImageView
     * arguments are told apart only by position: the fourth (iv_go_chat_zan) goes to zanicon and
     * the eighth (message_like_img) goes to likeImage, so swapping them would compile but bind the
     * wrong views.
     */
    public ItemChatMessageLikeBinding(@NonNull RelativeLayout relativeLayout, @NonNull LayerIconsAvatar layerIconsAvatar, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView, @NonNull RLinearLayout rLinearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull RelativeLayout relativeLayout3, @NonNull TextView textView6) {
        this.rootView = relativeLayout;
        this.avatar = layerIconsAvatar;
        this.container = relativeLayout2;
        this.zanicon = imageView;
        this.zanLayout = rLinearLayout;
        this.contentText = textView;
        this.fromText = textView2;
        this.likeImage = imageView2;
        this.nameText = textView3;
        this.timeText = textView4;
        this.likeText = textView5;
        this.headLayout = relativeLayout3;
        this.zanText = textView6;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * A null parent means the root's layout_ attributes yield no layout params; use the
     * three-argument overload with the parent when they must apply.
     */
    @NonNull
    public static ItemChatMessageLikeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached so bind sees the item root; when attachToParent is true the parent receives the view
     * and must not be null.
     */
    @NonNull
    public static ItemChatMessageLikeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_chat_message_like, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up ca_avatar first, then casts the root, then runs the ten remaining lookups in order.
     * A root of another type throws ClassCastException once the avatar is found, and the first
     * null lookup skips the rest and reaches the throw.
     */
    @NonNull
    public static ItemChatMessageLikeBinding bind(@NonNull View view) {
        // i holds the id being looked up so the error names the missing view
        int i = R.id.ca_avatar;
        LayerIconsAvatar layerIconsAvatar = (LayerIconsAvatar) ViewBindings.findChildViewById(view, i);
        if (layerIconsAvatar != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.iv_go_chat_zan;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.ll_go_chat_zan;
                RLinearLayout rLinearLayout = (RLinearLayout) ViewBindings.findChildViewById(view, i);
                if (rLinearLayout != null) {
                    i = R.id.message_like_con;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.message_like_from;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.message_like_img;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView2 != null) {
                                i = R.id.message_like_name;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = R.id.message_like_time;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = R.id.message_like_txt;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = R.id.rl_head;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                            if (relativeLayout2 != null) {
                                                i = R.id.tv_go_chat_zan;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView6 != null) {
                                                    // Reached only when all eleven children were found;
                                                    // the root fills both the first and third
                                                    // parameters.
                                                    return new ItemChatMessageLikeBinding(relativeLayout, layerIconsAvatar, relativeLayout, imageView, rLinearLayout, textView, textView2, imageView2, textView3, textView4, textView5, relativeLayout2, textView6);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without rl_head reaches this point with i equal to R.id.rl_head,
        // so its resource name is reported and tv_go_chat_zan is never looked up.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
