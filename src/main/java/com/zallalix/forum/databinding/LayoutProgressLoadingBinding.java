/*
 * Binds the layout_progress_loading layout, which has a LinearLayout root holding one message
 * TextView. bind finds that text by id and throws a NullPointerException naming the id if it is
 * absent. Both inflate overloads reach the same bind. The progress field is the root itself, so
 * progress and rootView refer to one object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutProgressLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout progress;

    @NonNull
    public final TextView tvProgressbarMsg;

    public LayoutProgressLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progress,
                                        @NonNull TextView tvProgressbarMsg) {
        this.rootView = rootView;
        this.progress = progress;
        this.tvProgressbarMsg = tvProgressbarMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. addView attaches it only when requested.
        View root = inflater.inflate(R.layout.layout_progress_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProgressLoadingBinding bind(@NonNull View rootView) {
        // The root doubles as the progress container, so a root that is not a LinearLayout throws
        // ClassCastException before any lookup.
        LinearLayout progress = (LinearLayout) rootView;

        int id = R.id.tv_progressbar_msg;
        TextView tvProgressbarMsg = ViewBindings.findChildViewById(rootView, id);
        if (tvProgressbarMsg == null) {
            // getResourceName turns the numeric id into its readable resource name for the error
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LayoutProgressLoadingBinding((LinearLayout) rootView, progress, tvProgressbarMsg);
    }
}
