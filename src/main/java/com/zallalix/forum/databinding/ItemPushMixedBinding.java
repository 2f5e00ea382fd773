/*
 * Wraps the item_push_mixed layout so callers reach its ConstraintLayout root, one ImageView and
 * one TextView through typed fields instead of looking them up by id. Both inflate overloads build
 * the view tree and pass it to bind, which finds the two children and builds the binding. bind can
 * also be called directly on a tree inflated elsewhere. If a child is missing, it throws an
 * exception that names the missing resource.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemPushMixedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView rivCover;

    @NonNull
    public final TextView tvTitle;

    public ItemPushMixedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rivCover,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rivCover = rivCover;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPushMixedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPushMixedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the item root rather than the parent,
        // which bind needs. The parent still supplies layout params, and attaching happens
        // separately just below.
        View root = inflater.inflate(R.layout.item_push_mixed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPushMixedBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so after a break id still holds the first view that
        // was not found, and the message below names that one.
        missingId: {
            id = R.id.riv_cover;
            ImageView rivCover = ViewBindings.findChildViewById(rootView, id);
            if (rivCover == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here.
            return new ItemPushMixedBinding((ConstraintLayout) rootView, rivCover, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
