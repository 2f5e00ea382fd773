/*
 * Binds the activity_forum_preview layout, a LinearLayout root holding a progress bar, a
 * RelativeLayout title bar, two TextViews and a FrameLayout. inflate creates the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order and stops at
 * the first one that is absent. On success every view is held in a non-null final field, so
 * callers use the fields instead of doing their own lookups.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityForumPreviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView completeText;

    @NonNull
    public final FrameLayout webLayout;

    public ActivityForumPreviewBinding(@NonNull LinearLayout rootLayout,
                                        @NonNull ProgressBar progressBar,
                                        @NonNull RelativeLayout titleBar,
                                        @NonNull TextView cancelText,
                                        @NonNull TextView completeText,
                                        @NonNull FrameLayout webLayout) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.cancelText = cancelText;
        this.completeText = completeText;
        this.webLayout = webLayout;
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
    public static ActivityForumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forum_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumPreviewBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break out of the labelled block
        // it still names the view that was not found.
        int id;
        // Every failed lookup breaks to the code after this block, and reaching the return means
        // all five views were found. Example: if progressbar and rl_title_bar exist but tv_cancel
        // does not, id stays at R.id.tv_cancel and the exception names tv_cancel, even if later
        // ids are also absent.
        missingId: {
            id = R.id.progressbar;
            // findChildViewById searches the descendants of rootView, not rootView itself. The
            // assignment casts the view it finds, so an id placed on a view of another type throws
            // a ClassCastException instead of reaching the null check.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressbar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, R.id.rl_title_bar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView completeText = ViewBindings.findChildViewById(rootView, R.id.tv_complete);
            if (completeText == null) {
                break missingId;
            }

            id = R.id.web_layout;
            FrameLayout webLayout = ViewBindings.findChildViewById(rootView, R.id.web_layout);
            if (webLayout == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, and it must be a
            // LinearLayout.
            return new ActivityForumPreviewBinding((LinearLayout) rootView, progressBar, titleBar,
                    cancelText, completeText, webLayout);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
