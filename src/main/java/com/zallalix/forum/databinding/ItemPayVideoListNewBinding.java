/*
 * Binds the item_pay_video_list_new layout to typed fields, so callers can reach its thirteen
 * child views and its root without repeated lookups. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds each child by id in a fixed order and stops at the first
 * absent one with a NullPointerException naming that id. A complete set reaches the constructor,
 * which only stores the views, so after that no field is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.playvideo.ListItemVideoPlayView;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ItemPayVideoListNewBinding implements ViewBinding {
    /**
     * This is the layout's own root, not a child. bind casts the given root view to FrameLayout,
     * so a layout whose root is another type fails there with a ClassCastException.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RLinearLayout bodyLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final TextView commentNumber;

    @NonNull
    public final RelativeLayout oneLieLayout;

    @NonNull
    public final LinearLayout praiseLayout;

    @NonNull
    public final ImageView praiseIcon;

    @NonNull
    public final TextView praiseNumber;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The project's video player widget, looked up under item_play_view. It is the first lookup in
     * bind, so a layout without it reports this id even when other views are also missing.
     */
    @NonNull
    public final ListItemVideoPlayView playView;

    @NonNull
    public final TextView lookNumber;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters arrive in bind's lookup order, which differs from the field order, and each is
     * stored under its own name. Several parameters share a type, so a hand-written call with
     * swapped arguments would still compile.
     */
    public ItemPayVideoListNewBinding(@NonNull FrameLayout rootView, @NonNull ListItemVideoPlayView playView, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout commentLayout, @NonNull LinearLayout praiseLayout, @NonNull RelativeLayout oneLieLayout, @NonNull ImageView praiseIcon, @NonNull RecyclerView recyclerView, @NonNull RLinearLayout bodyLayout, @NonNull TextView commentNumber, @NonNull TextView lookNumber, @NonNull TextView praiseNumber, @NonNull TextView tagText, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.bodyLayout = bodyLayout;
        this.bottomLayout = bottomLayout;
        this.commentLayout = commentLayout;
        this.commentNumber = commentNumber;
        this.oneLieLayout = oneLieLayout;
        this.praiseLayout = praiseLayout;
        this.praiseIcon = praiseIcon;
        this.praiseNumber = praiseNumber;
        this.recyclerView = recyclerView;
        this.playView = playView;
        this.lookNumber = lookNumber;
        this.tagText = tagText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ItemPayVideoListNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayVideoListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params for the root.
        // Attaching is left false and done by hand below, so when attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.item_pay_video_list_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayVideoListNewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.item_play_view;
            // findChildViewById is generic, so its result is cast to the declared type here. A
            // view with this id but a different class throws ClassCastException rather than
            // reaching the break.
            ListItemVideoPlayView playView = ViewBindings.findChildViewById(rootView, id);
            if (playView == null) {
                // Breaking leaves id holding the id that failed, and the code after the block
                // names it. For example, a layout missing ll_comment passes the first two checks
                // and stops at the third, with id set to R.id.ll_comment.
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.ll_praise;
            LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
            if (praiseLayout == null) {
                break missingId;
            }

            id = R.id.onelie;
            RelativeLayout oneLieLayout = ViewBindings.findChildViewById(rootView, id);
            if (oneLieLayout == null) {
                break missingId;
            }

            id = R.id.praise_icon;
            ImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
            if (praiseIcon == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_body;
            RLinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.tv_comment_number;
            TextView commentNumber = ViewBindings.findChildViewById(rootView, id);
            if (commentNumber == null) {
                break missingId;
            }

            id = R.id.tv_look_number;
            TextView lookNumber = ViewBindings.findChildViewById(rootView, id);
            if (lookNumber == null) {
                break missingId;
            }

            id = R.id.tv_praise_number;
            TextView praiseNumber = ViewBindings.findChildViewById(rootView, id);
            if (praiseNumber == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The argument order follows the
            // constructor parameters, not the field declarations.
            return new ItemPayVideoListNewBinding((FrameLayout) rootView, playView, bottomLayout,
                    commentLayout, praiseLayout, oneLieLayout, praiseIcon, recyclerView,
                    bodyLayout, commentNumber, lookNumber, praiseNumber, tagText, titleText);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
