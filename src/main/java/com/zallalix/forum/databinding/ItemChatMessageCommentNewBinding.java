/*
 * Binds the comment message item layout: a RelativeLayout root with an avatar, user name, date,
 * content, description and title texts, a cover image with two ImageView overlays, body and reply
 * containers, a reply button and a right-hand FrameLayout. inflate produces the view without
 * attaching it and passes it to bind. bind checks fourteen child ids in turn and constructs the
 * binding only when all of them exist. The root view is stored in both rootView and container, and
 * getRoot and getRootLayout return it. The binding keeps only final references and leaves the
 * views unchanged.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemChatMessageCommentNewBinding implements ViewBinding {
    /**
     * Found under avatar_msg_comment.
     */
    @NonNull
    public final LayerIconsAvatar avatar;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView contentText;
    /**
     * Found under img_msg_comment and cast to RImageView. If the layout puts a different widget
     * class under that id, bind throws ClassCastException, so the field type must change along
     * with the layout.
     */
    @NonNull
    public final RImageView coverImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView desText;
    @NonNull
    public final ImageView masterIcon;
    @NonNull
    public final LinearLayout replyLayout;
    /**
     * Found under reply_msg_comment. It is a separate view from replyLayout (ll_reply_msg_comment)
     * and replyRoot (rl_reply).
     */
    @NonNull
    public final RTextView replyButton;
    /**
     * The id rl_reply is also looked up by ItemChatHistoryFreshTopBinding, where it is cast to
     * ConstraintLayout; here it is cast to RRelativeLayout, so each layout must declare the
     * matching widget type under that shared id.
     */
    @NonNull
    public final RRelativeLayout replyRoot;
    @NonNull
    public final FrameLayout rightLayout;
    /**
     * This is the same object as container; bind passes the root view for both.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final ImageView videoIcon;

    /**
     * bind passes the root twice (first and third) and the other fourteen views in lookup order,
     * which differs from the field declaration order. For example, the seventh argument is the
     * img_msg_comment view and goes to coverImage, while the eighth and ninth, both ImageView, go
     * to videoIcon and masterIcon, so swapping those two would still compile.
     */
    public ItemChatMessageCommentNewBinding(@NonNull RelativeLayout relativeLayout, @NonNull LayerIconsAvatar layerIconsAvatar, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull RImageView rImageView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RTextView rTextView, @NonNull FrameLayout frameLayout, @NonNull RRelativeLayout rRelativeLayout, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = relativeLayout;
        this.avatar = layerIconsAvatar;
        this.container = relativeLayout2;
        this.contentText = textView;
        this.dateText = textView2;
        this.desText = textView3;
        this.coverImage = rImageView;
        this.videoIcon = imageView;
        this.masterIcon = imageView2;
        this.bodyLayout = linearLayout;
        this.replyLayout = linearLayout2;
        this.replyButton = rTextView;
        this.rightLayout = frameLayout;
        this.replyRoot = rRelativeLayout;
        this.titleText = textView4;
        this.usernameText = textView5;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * A null parent means no layout params are built from the root's layout_ attributes; use the
     * three-argument overload with the real parent when they matter.
     */
    @NonNull
    public static ItemChatMessageCommentNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates unattached; if attachToParent is true the view is added to viewGroup afterwards, which
     * then must be non-null.
     */
    @NonNull
    public static ItemChatMessageCommentNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_chat_message_comment_new, viewGroup, false);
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
     * Runs fourteen lookups in a fixed order, each nested inside the previous null check, so the
     * first missing id ends the search and leads to the throw at the end.
     */
    @NonNull
    public static ItemChatMessageCommentNewBinding bind(@NonNull View view) {
        // i holds the id being looked up so the error names the missing view
        int i = R.id.avatar_msg_comment;
        LayerIconsAvatar layerIconsAvatar = (LayerIconsAvatar) ViewBindings.findChildViewById(view, i);
        if (layerIconsAvatar != null) {
            // The root is cast right after the avatar is found and before the other thirteen
            // lookups, so a root that is not a RelativeLayout throws ClassCastException rather
            // than the missing-view error.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.content_msg_comment;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.date_msg_comment;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.des_msg_comment;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.img_msg_comment;
                        RImageView rImageView = (RImageView) ViewBindings.findChildViewById(view, i);
                        if (rImageView != null) {
                            i = R.id.isvideo_msg_comment;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView != null) {
                                i = R.id.iv_ismaster;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView2 != null) {
                                    i = R.id.ll_body;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout != null) {
                                        i = R.id.ll_reply_msg_comment;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout2 != null) {
                                            i = R.id.reply_msg_comment;
                                            RTextView rTextView = (RTextView) ViewBindings.findChildViewById(view, i);
                                            if (rTextView != null) {
                                                i = R.id.rightLayout_msg_comment;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                if (frameLayout != null) {
                                                    i = R.id.rl_reply;
                                                    RRelativeLayout rRelativeLayout = (RRelativeLayout) ViewBindings.findChildViewById(view, i);
                                                    if (rRelativeLayout != null) {
                                                        i = R.id.title_msg_comment;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView4 != null) {
                                                            i = R.id.username_msg_comment;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView5 != null) {
                                                                // Every lookup has succeeded at this point. The root
                                                                // fills both rootView and container, and the rest
                                                                // follow the constructor's parameter order.
                                                                return new ItemChatMessageCommentNewBinding(relativeLayout, layerIconsAvatar, relativeLayout, textView, textView2, textView3, rImageView, imageView, imageView2, linearLayout, linearLayout2, rTextView, frameLayout, rRelativeLayout, textView4, textView5);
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
                }
            }
        }
        // For example, if ll_body is absent, i holds R.id.ll_body, its resource name ends the
        // message, and ll_reply_msg_comment and the later ids are never looked up.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
