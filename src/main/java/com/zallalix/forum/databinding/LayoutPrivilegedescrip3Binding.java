/*
 * Binds the layout_privilegedescrip3 layout through its root NestedScrollView alone, because no
 * child view is looked up. Both inflate overloads hand the inflated root to bind, which rejects
 * null and casts it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class LayoutPrivilegedescrip3Binding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    public LayoutPrivilegedescrip3Binding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPrivilegedescrip3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPrivilegedescrip3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is used only to resolve layout params. The explicit addView decides whether
        // the root is attached before bind runs.
        View root = inflater.inflate(R.layout.layout_privilegedescrip3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPrivilegedescrip3Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the layout's root is not a NestedScrollView, this cast throws ClassCastException.
        return new LayoutPrivilegedescrip3Binding((NestedScrollView) rootView);
    }
}
