/*
 * Wraps the item_pai_detail_video_pile layout, whose root is a single ImageView with no children
 * to look up. bind therefore only null-checks and casts the root.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class ItemPaiDetailVideoPileBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public ItemPaiDetailVideoPileBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as ImageView.
     */
    @NonNull
    public ImageView getRootImage() {
        return rootView;
    }

    @NonNull
    public static ItemPaiDetailVideoPileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiDetailVideoPileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflate-then-attach order as other bindings: the parent supplies LayoutParams, and
        // the inflated view, not the parent, becomes the root.
        View root = inflater.inflate(R.layout.item_pai_detail_video_pile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiDetailVideoPileBinding bind(@NonNull View rootView) {
        // No child lookup exists that would otherwise fail on null. A root that is not an
        // ImageView throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemPaiDetailVideoPileBinding((ImageView) rootView);
    }
}
