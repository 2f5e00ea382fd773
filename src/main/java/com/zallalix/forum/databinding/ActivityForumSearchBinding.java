/*
 * Binds the forum search screen layout, a LinearLayout root with twelve required descendant views:
 * three ImageViews, a ProgressBar, a RecyclerView, a RelativeLayout, a SearchForumBar, a TextView
 * and three FrameLayouts. inflate creates the view tree without attaching it and passes the root
 * to bind. bind looks up children in a fixed order inside a labelled block, casts the root partway
 * through, and on the first absent id throws an exception naming it. On success the root fills
 * both rootLayout and contentLayout, and every looked-up view is stored in a final field for
 * direct use by callers.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.SearchForumBar;

public final class ActivityForumSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView forumIcon;

    @NonNull
    public final ImageView tieIcon;

    @NonNull
    public final ImageView userIcon;

    /**
     * bind sets this to the root LinearLayout, so it is the same object as rootLayout rather than
     * a separate child.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final RelativeLayout noHistoryLayout;

    @NonNull
    public final SearchForumBar searchBar;

    @NonNull
    public final TextView messageText;

    /**
     * videoFullView, webLayout and webviewLayout come from three distinct ids: video_fullView,
     * web_layout and webviewLayout. All three must exist, even though two of the names differ only
     * in spelling.
     */
    @NonNull
    public final FrameLayout videoFullView;

    @NonNull
    public final FrameLayout webLayout;

    @NonNull
    public final FrameLayout webviewLayout;

    /**
     * Copies each argument into its matching field without checks. The non-null guarantee on the
     * fields comes from bind refusing to build a binding when any lookup returns null.
     */
    public ActivityForumSearchBinding(@NonNull LinearLayout rootLayout,
                                       @NonNull ImageView forumIcon,
                                       @NonNull ImageView tieIcon,
                                       @NonNull ImageView userIcon,
                                       @NonNull LinearLayout contentLayout,
                                       @NonNull ProgressBar progressBar,
                                       @NonNull RecyclerView searchRecyclerView,
                                       @NonNull RelativeLayout noHistoryLayout,
                                       @NonNull SearchForumBar searchBar,
                                       @NonNull TextView messageText,
                                       @NonNull FrameLayout videoFullView,
                                       @NonNull FrameLayout webLayout,
                                       @NonNull FrameLayout webviewLayout) {
        this.rootLayout = rootLayout;
        this.forumIcon = forumIcon;
        this.tieIcon = tieIcon;
        this.userIcon = userIcon;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.searchRecyclerView = searchRecyclerView;
        this.noHistoryLayout = noHistoryLayout;
        this.searchBar = searchBar;
        this.messageText = messageText;
        this.videoFullView = videoFullView;
        this.webLayout = webLayout;
        this.webviewLayout = webviewLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityForumSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false so that the value returned is the layout's own root, which bind
        // later casts to LinearLayout. The parent is used only to build layout params.
        View root = inflater.inflate(R.layout.activity_forum_search, parent, false);
        if (attachToParent) {
            // Attaching happens here after inflation, so a true attachToParent requires a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumSearchBinding bind(@NonNull View rootView) {
        // Records the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Every failed lookup breaks to the exception code after this block. Example: if iv_forum
        // and iv_tie exist but iv_user does not, id stays R.id.iv_user and the message names
        // iv_user. The root cast and all later lookups are then never reached.
        missingId: {
            id = R.id.iv_forum;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when the id is absent. The assignment casts the result, so a view of
            // the wrong type throws a ClassCastException.
            ImageView forumIcon = ViewBindings.findChildViewById(rootView, R.id.iv_forum);
            if (forumIcon == null) {
                break missingId;
            }

            id = R.id.iv_tie;
            ImageView tieIcon = ViewBindings.findChildViewById(rootView, R.id.iv_tie);
            if (tieIcon == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView userIcon = ViewBindings.findChildViewById(rootView, R.id.iv_user);
            if (userIcon == null) {
                break missingId;
            }

            // The root is cast only after the first three lookups succeed. A root that is not a
            // LinearLayout therefore throws a ClassCastException here, after those checks but
            // before the remaining ones.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.progressbar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressbar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView_search;
            RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView_search);
            if (searchRecyclerView == null) {
                break missingId;
            }

            id = R.id.rl_no_history_data;
            RelativeLayout noHistoryLayout = ViewBindings.findChildViewById(rootView, R.id.rl_no_history_data);
            if (noHistoryLayout == null) {
                break missingId;
            }

            id = R.id.search_forum_Bar;
            SearchForumBar searchBar = ViewBindings.findChildViewById(rootView, R.id.search_forum_Bar);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView messageText = ViewBindings.findChildViewById(rootView, R.id.tv_msg);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.video_fullView;
            FrameLayout videoFullView = ViewBindings.findChildViewById(rootView, R.id.video_fullView);
            if (videoFullView == null) {
                break missingId;
            }

            id = R.id.web_layout;
            FrameLayout webLayout = ViewBindings.findChildViewById(rootView, R.id.web_layout);
            if (webLayout == null) {
                break missingId;
            }

            id = R.id.webviewLayout;
            FrameLayout webviewLayout = ViewBindings.findChildViewById(rootView, R.id.webviewLayout);
            if (webviewLayout == null) {
                break missingId;
            }

            // contentLayout, which is the root, is passed as both the first and fifth argument, so
            // rootLayout and contentLayout hold the same view. The remaining arguments follow the
            // constructor's parameter order.
            return new ActivityForumSearchBinding(contentLayout, forumIcon, tieIcon,
                    userIcon, contentLayout, progressBar, searchRecyclerView, noHistoryLayout,
                    searchBar, messageText, videoFullView, webLayout, webviewLayout);
        }
        // getResourceName maps the numeric id to its full package:type/entry name, so the error
        // states which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
