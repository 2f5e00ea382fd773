/*
 * Wraps the activity_forum_custom layout, whose root must be a FrameLayout, in a binding object.
 * The inflate overloads inflate the layout and pass the result to bind. bind looks up no child
 * views and stores the single root view in both fields.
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

public final class ActivityForumCustomBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * bind sets this to the same FrameLayout as rootLayout, so views added here go directly under
     * the root.
     */
    @NonNull
    public final FrameLayout contentLayout;

    public ActivityForumCustomBinding(@NonNull FrameLayout rootLayout,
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
    public static ActivityForumCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens on the next lines, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_forum_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumCustomBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // 仅使用FrameLayout本身作为内容容器
        FrameLayout rootLayout = (FrameLayout) rootView;

        // 直接返回，contentLayout和rootLayout是同一个对象
        return new ActivityForumCustomBinding((FrameLayout) rootView, rootLayout);
    }
}
