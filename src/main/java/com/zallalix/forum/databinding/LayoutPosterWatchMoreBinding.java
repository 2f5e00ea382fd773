/*
 * Gives typed access to the views of the layout_poster_watch_more layout. Both inflate overloads
 * end in bind, which finds the icon and text children by id and throws a NullPointerException
 * naming the first id it cannot find. rootView and layoutWatchMore refer to the same object,
 * because the container is the root itself.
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

public final class LayoutPosterWatchMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivWatchMore;

    @NonNull
    public final ConstraintLayout layoutWatchMore;

    @NonNull
    public final TextView tvWatchMore;

    public LayoutPosterWatchMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWatchMore,
                                        @NonNull ConstraintLayout layoutWatchMore, @NonNull TextView tvWatchMore) {
        this.rootView = rootView;
        this.ivWatchMore = ivWatchMore;
        this.layoutWatchMore = layoutWatchMore;
        this.tvWatchMore = tvWatchMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPosterWatchMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPosterWatchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is passed only to resolve the root's layout params. Attaching is left to
        // addView below, so bind gets the same root whether or not it is attached.
        View root = inflater.inflate(R.layout.layout_poster_watch_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPosterWatchMoreBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the view that was not found
        int id;
        missingId:
        {
            id = R.id.iv_watch_more;
            ImageView ivWatchMore = ViewBindings.findChildViewById(rootView, id);
            if (ivWatchMore == null) {
                break missingId;
            }

            // The container needs no lookup because it is the root cast to ConstraintLayout, so a
            // root of another type throws ClassCastException here.
            ConstraintLayout layoutWatchMore = (ConstraintLayout) rootView;

            id = R.id.tv_watch_more;
            TextView tvWatchMore = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchMore == null) {
                break missingId;
            }

            return new LayoutPosterWatchMoreBinding((ConstraintLayout) rootView, ivWatchMore, layoutWatchMore,
                    tvWatchMore);
        }
        // A break is the only way to reach this point, so id names the missing child. For example,
        // it is R.id.tv_watch_more when the icon was found but the text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
