/*
 * Binds the layout_select_cover_dialog layout, exposing a CoverSelectView, an ImageView and two
 * TextViews under a ConstraintLayout root. Both inflate overloads end in bind, which looks the
 * four children up in a fixed order and stops at the first one missing. The failure is a
 * NullPointerException whose message carries that child's resource name. A layout change that
 * drops or renames one of these ids therefore shows up at bind time rather than at first use.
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
import com.zallalix.forum.wedgit.camera.cover.CoverSelectView;

public final class LayoutSelectCoverDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CoverSelectView coverSelectView;

    @NonNull
    public final ImageView imvDown;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFinish;

    public LayoutSelectCoverDialogBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull CoverSelectView coverSelectView, @NonNull ImageView imvDown,
                                          @NonNull TextView tvCancel, @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.coverSelectView = coverSelectView;
        this.imvDown = imvDown;
        this.tvCancel = tvCancel;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectCoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelectCoverDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is given only for layout params. Attaching is done by addView, so bind runs
        // on the same root whether or not it is attached.
        View root = inflater.inflate(R.layout.layout_select_cover_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectCoverDialogBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the view that was not found
        int id;
        missingId:
        {
            // Lookup order decides the error message. If coverSelectView and tv_finish were both
            // missing, only coverSelectView would be reported.
            id = R.id.coverSelectView;
            CoverSelectView coverSelectView = ViewBindings.findChildViewById(rootView, id);
            if (coverSelectView == null) {
                break missingId;
            }

            id = R.id.imv_down;
            ImageView imvDown = ViewBindings.findChildViewById(rootView, id);
            if (imvDown == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            // This is reached only when all four lookups succeed. The root is cast here, so a root
            // that is not a ConstraintLayout throws ClassCastException.
            return new LayoutSelectCoverDialogBinding((ConstraintLayout) rootView, coverSelectView, imvDown, tvCancel,
                    tvFinish);
        }
        // id still holds the last value assigned before the break, which is the id whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
