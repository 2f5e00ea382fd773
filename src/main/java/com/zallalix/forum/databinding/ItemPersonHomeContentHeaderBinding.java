/*
 * Binds the item_person_home_content_header layout to typed fields: a ConstraintLayout root with
 * two images, two texts and a spacer view. inflate passes the root to bind, which looks up the
 * five children in a fixed order. It stops at the first absent one with a NullPointerException
 * naming its id. When all are present the constructor stores them, so every field is non-null from
 * then on.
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

public final class ItemPersonHomeContentHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView contentCountText;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView payImage;

    /**
     * Kept as a plain View, so a view of any class under space_person_home passes the lookup's
     * cast. Callers get only View methods on it unless they cast.
     */
    @NonNull
    public final View spaceView;

    /**
     * Parameter order follows bind: content image, pay image, count text, spacer, content text.
     * The two ImageView parameters and the two TextView parameters can each be swapped at compile
     * time, so a misordered call would build a binding with those views exchanged.
     */
    public ItemPersonHomeContentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentImage, @NonNull ImageView payImage, @NonNull TextView contentCountText, @NonNull View spaceView, @NonNull TextView contentText) {
        this.rootLayout = rootView;
        this.contentCountText = contentCountText;
        this.contentImage = contentImage;
        this.contentText = contentText;
        this.payImage = payImage;
        this.spaceView = spaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPersonHomeContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonHomeContentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for the root's layout params. Attaching is left false and done
        // below, so attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_person_home_content_header, parent, false);
        if (attachToParent) {
            // The root is added before bind, so the lookups run on a root already in parent's
            // tree; they search under rootView either way.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonHomeContentHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_content_person_home;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            id = R.id.iv_pay_person_home;
            ImageView payImage = ViewBindings.findChildViewById(rootView, id);
            if (payImage == null) {
                break missingId;
            }

            id = R.id.num_content_person_home;
            TextView contentCountText = ViewBindings.findChildViewById(rootView, id);
            if (contentCountText == null) {
                break missingId;
            }

            id = R.id.space_person_home;
            // The generic lookup is cast only to View, so this check fails only when no view with
            // the id exists, never because of its class.
            View spaceView = ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.tv_content_person_home;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other root type throws ClassCastException
            // here, after all lookups have passed.
            return new ItemPersonHomeContentHeaderBinding((ConstraintLayout) rootView,
                    contentImage, payImage, contentCountText, spaceView, contentText);
        }
        // Only the first missing id is named; once the block is left, later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
