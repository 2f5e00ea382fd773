/*
 * Binds the activity_forum_plate layout, whose root must be a FrameLayout, in the same shape as
 * the custom forum binding. inflate creates the view tree and hands its root to bind, which casts
 * the root and uses it for both rootLayout and contentLayout without any child lookups.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class ActivityForumPlateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout contentLayout;

    public ActivityForumPlateBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityForumPlateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumPlateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forum_plate, parent, false);
        // Attaching after inflation, rather than inside the inflate call, keeps bind working on
        // the layout's own root and not on the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumPlateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with a ClassCastException, not with a
        // missing-view error.
        FrameLayout rootLayout = (FrameLayout) rootView;

        return new ActivityForumPlateBinding((FrameLayout) rootView, rootLayout);
    }
}
