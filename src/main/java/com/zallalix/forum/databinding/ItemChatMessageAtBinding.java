/*
 * Binds a list item whose root is a RelativeLayout holding an avatar, name and reply texts, an
 * image, and time and like texts. inflate creates the view unattached and passes it to bind, which
 * finds six children by id and builds the binding. The root is stored twice, as container and
 * containerKt, so both fields and getRoot refer to the same object. The instance keeps only these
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

public final class ItemChatMessageAtBinding implements ViewBinding {
    @NonNull
    public final LayerIconsAvatar avatar;
    /**
     * This is the same object as containerKt and as the result of getRoot and getRootLayout,
     * because bind passes the root view for both.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RelativeLayout containerKt;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final ImageView messageLikeImg;
    @NonNull
    public final TextView messageLikeTime;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView replayText;

    /**
     * The first and third arguments receive the same root view from bind, and the other six are
     * assigned by position, so this order must match the call in bind.
     */
    public ItemChatMessageAtBinding(@NonNull RelativeLayout linearLayout, @NonNull LayerIconsAvatar layerIconsAvatar, @NonNull RelativeLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.container = linearLayout;
        this.avatar = layerIconsAvatar;
        this.containerKt = linearLayout2;
        this.nameText = textView;
        this.replayText = textView2;
        this.messageLikeImg = imageView;
        this.messageLikeTime = textView3;
        this.likeText = textView4;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.container;
    }

    /**
     * A null parent means the root's layout_ attributes get no layout params here; pass the parent
     * through the three-argument overload when they matter.
     */
    @NonNull
    public static ItemChatMessageAtBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so bind gets the item root; when attachToParent is true the parent must be
     * non-null because the view is added to it afterwards.
     */
    @NonNull
    public static ItemChatMessageAtBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_chat_message_at, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.container;
    }

    /**
     * The avatar is looked up first, and only then is view cast to RelativeLayout. A root of
     * another type therefore throws ClassCastException once the avatar exists, while a missing
     * avatar still produces the missing-view error.
     */
    @NonNull
    public static ItemChatMessageAtBinding bind(@NonNull View view) {
        // i holds the id being looked up so the error names the missing view
        int i = R.id.ca_avatar;
        LayerIconsAvatar layerIconsAvatar = (LayerIconsAvatar) ViewBindings.findChildViewById(view, i);
        if (layerIconsAvatar != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.message_at_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.message_at_replay;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The ids message_like_img, message_like_time, message_like_txt and ca_avatar
                    // are also looked up by ItemChatMessageLikeBinding; R.id constants are shared
                    // between layouts, and each bind searches only its own view tree.
                    i = R.id.message_like_img;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.message_like_time;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = R.id.message_like_txt;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                return new ItemChatMessageAtBinding(relativeLayout, layerIconsAvatar, relativeLayout, textView, textView2, imageView, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // The first null lookup leads here. For example, a layout without message_at_replay
        // reports that resource name, and message_like_img and the ids after it are never looked
        // up.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
