/*
 * Binds the item_person_bg_img layout to typed fields: an RRelativeLayout root holding a
 * background image, two further images and an RLinearLayout container. Both inflate overloads pass
 * the root to bind, which looks up the four children in a fixed order. It throws a
 * NullPointerException naming the first one absent. Only a complete set reaches the constructor,
 * which stores each view under its own field.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.AspectRatioImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class ItemPersonBgImgBinding implements ViewBinding {
    @NonNull
    public final RRelativeLayout rootLayout;

    /**
     * Typed as the base library's AspectRatioImageView, so bind's lookup for img_bg is cast to it.
     * A plain ImageView under that id fails with a ClassCastException.
     */
    @NonNull
    public final AspectRatioImageView bgImage;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final RLinearLayout customImgLayout;

    @NonNull
    public final ImageView selectImage;

    /**
     * Takes selectImage before checkImage, the order in which bind finds img_select and
     * iv_ischeck, though the fields declare them the other way round. Both are ImageView, so
     * swapped arguments compile and exchange the two views.
     */
    public ItemPersonBgImgBinding(@NonNull RRelativeLayout rootView, @NonNull AspectRatioImageView bgImage, @NonNull ImageView selectImage, @NonNull ImageView checkImage, @NonNull RLinearLayout customImgLayout) {
        this.rootLayout = rootView;
        this.bgImage = bgImage;
        this.checkImage = checkImage;
        this.customImgLayout = customImgLayout;
        this.selectImage = selectImage;
    }

    @Override
    @NonNull
    public RRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPersonBgImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonBgImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_person_bg_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonBgImgBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.img_bg;
            AspectRatioImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.img_select;
            ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
            if (selectImage == null) {
                break missingId;
            }

            id = R.id.iv_ischeck;
            ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImage == null) {
                // Leaving here means img_bg and img_select were found. id is R.id.iv_ischeck,
                // which the message then names.
                break missingId;
            }

            id = R.id.rl_custom_img;
            RLinearLayout customImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (customImgLayout == null) {
                break missingId;
            }

            // The root must be an RRelativeLayout for this cast to succeed.
            return new ItemPersonBgImgBinding((RRelativeLayout) rootView, bgImage, selectImage, checkImage,
                    customImgLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
