/*
 * Wraps the design_view_pager_bottom_sheet_dialog layout, whose root is a FrameLayout, in typed
 * fields. inflate builds the tree and passes it to bind. bind requires three descendant IDs and
 * throws, naming the first one missing. container is not looked up; it is the root itself, so
 * container and rootView always refer to the same object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DesignViewPagerBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FrameLayout designBottomSheet;

    @NonNull
    public final View touchOutside;

    /**
     * Only stores references. bind passes the same root object as both rootView and container.
     */
    public DesignViewPagerBottomSheetDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout designBottomSheet,
            @NonNull View touchOutside) {
        this.rootView = rootView;
        this.container = container;
        this.coordinator = coordinator;
        this.designBottomSheet = designBottomSheet;
        this.touchOutside = touchOutside;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DesignViewPagerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DesignViewPagerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves the attach to the explicit addView below. If attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.design_view_pager_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DesignViewPagerBottomSheetDialogBinding bind(@NonNull View rootView) {
        // id records the current lookup, so a break reports the first absent view in the order
        // coordinator, design_bottom_sheet, touch_outside.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException even if all three IDs exist.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.design_bottom_sheet;
            FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (designBottomSheet == null) {
                break missingId;
            }

            id = R.id.touch_outside;
            View touchOutside = ViewBindings.findChildViewById(rootView, id);
            if (touchOutside == null) {
                break missingId;
            }

            return new DesignViewPagerBottomSheetDialogBinding((FrameLayout) rootView, container, coordinator,
                    designBottomSheet, touchOutside);
        }
        // Reached only through a break. getResourceName yields package:id/entry, so a missing
        // coordinator produces a message ending in ":id/coordinator".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
