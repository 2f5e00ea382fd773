/*
 * Binds the activity_summary layout to typed final fields. The layout has a LinearLayout root with
 * a title bar of text views, an RTextView and an EditText. Either inflate overload inflates the
 * layout and passes the root to bind. bind finds six children by id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. The constructor
 * sets every field once, and all of them are final.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ActivitySummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvCancel;

    /**
     * Filled from R.id.delete_toupiao. The field name and the id differ, so search the layout by
     * the id when tracing this view.
     */
    @NonNull
    public final RTextView deleteVote;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final EditText etSummary;

    /**
     * The parameters follow the lookup order in bind (delete_toupiao, et_summary, rl_title_bar,
     * tv_cancel, tv_complete, tv_title), not the field declaration order. Three are TextView, so
     * swapping them still compiles.
     */
    public ActivitySummaryBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull RTextView deleteVote,
                                  @NonNull EditText etSummary,
                                  @NonNull RelativeLayout rlTitleBar,
                                  @NonNull TextView tvCancel,
                                  @NonNull TextView tvComplete,
                                  @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.deleteVote = deleteVote;
        this.etSummary = etSummary;
        this.rlTitleBar = rlTitleBar;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The root stays detached until attachToParent asks for addView, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.activity_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySummaryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // Example: if tv_complete is absent, the four lookups before it succeed, id remains
        // R.id.tv_complete, and the message names tv_complete.
        missingId: {
            id = R.id.delete_toupiao;
            RTextView deleteVote = ViewBindings.findChildViewById(rootView, id);
            if (deleteVote == null) {
                break missingId;
            }

            id = R.id.et_summary;
            EditText etSummary = ViewBindings.findChildViewById(rootView, id);
            if (etSummary == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all six children have been found. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new ActivitySummaryBinding((LinearLayout) rootView, deleteVote, etSummary,
                    rlTitleBar, tvCancel, tvComplete, tvTitle);
        }
        // The resource name of the failed id becomes the suffix of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
