/*
 * Wraps the activity_system_camera_dispatch layout, whose binding exposes only its LinearLayout
 * root. inflate inflates the layout and passes it to bind. bind looks up no children: it only
 * rejects a null root and casts the view.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class ActivitySystemCameraDispatchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySystemCameraDispatchBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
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
    public static ActivitySystemCameraDispatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemCameraDispatchBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // As in the other bindings here, the root is added to parent only when attachToParent is
        // true, and parent must then not be null.
        View root = inflater.inflate(R.layout.activity_system_camera_dispatch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySystemCameraDispatchBinding bind(@NonNull View rootView) {
        // With no child ids to report, a null root is the only failure checked here. It raises a
        // NullPointerException whose message is just rootView, and a non-LinearLayout root fails
        // later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivitySystemCameraDispatchBinding((LinearLayout) rootView);
    }
}
