/*
 * Wraps the dialog_add_photo layout in typed fields. inflate creates the tree and passes it to
 * bind. bind looks up six descendant IDs in field order and throws, naming the first one absent;
 * otherwise it returns a holder whose root is the layout's LinearLayout. Several fields named as
 * buttons are declared as other view types: btnOpenPhotoGallery is a TextView and btnTakePicture
 * is a LinearLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogAddPhotoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnOpenPhotoGallery;

    @NonNull
    public final LinearLayout btnTakePicture;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvFirstHint;

    @NonNull
    public final TextView tvFirstPhoto;

    /**
     * Only stores references. bind has already checked each for null.
     */
    public DialogAddPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpenPhotoGallery,
            @NonNull LinearLayout btnTakePicture, @NonNull TextView cancel, @NonNull TextView tvFirst,
            @NonNull TextView tvFirstHint, @NonNull TextView tvFirstPhoto) {
        this.rootView = rootView;
        this.btnOpenPhotoGallery = btnOpenPhotoGallery;
        this.btnTakePicture = btnTakePicture;
        this.cancel = cancel;
        this.tvFirst = tvFirst;
        this.tvFirstHint = tvFirstHint;
        this.tvFirstPhoto = tvFirstPhoto;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DialogAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false, then calling addView, keeps the attach a separate
        // step. attachToParent set to true with a null parent throws NullPointerException from
        // addView.
        View root = inflater.inflate(R.layout.dialog_add_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddPhotoBinding bind(@NonNull View rootView) {
        // id always holds the ID just tried. If btn_take_picture and tv_first_photo are both
        // missing, the exception names btn_take_picture, because it is tried earlier.
        int id;
        missingId: {
            id = R.id.btn_open_photo_gallery;
            TextView btnOpenPhotoGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenPhotoGallery == null) {
                break missingId;
            }

            // findChildViewById returns the declared type by an unchecked cast, so a view at this
            // ID that is not a LinearLayout throws ClassCastException rather than being treated as
            // missing.
            id = R.id.btn_take_picture;
            LinearLayout btnTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePicture == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_first;
            TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvFirst == null) {
                break missingId;
            }

            id = R.id.tv_first_hint;
            TextView tvFirstHint = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstHint == null) {
                break missingId;
            }

            id = R.id.tv_first_photo;
            TextView tvFirstPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstPhoto == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six lookups succeed.
            return new DialogAddPhotoBinding((LinearLayout) rootView, btnOpenPhotoGallery, btnTakePicture, cancel,
                    tvFirst, tvFirstHint, tvFirstPhoto);
        }
        // Reached only through a break. getResourceName gives the package:id/entry name of the
        // first view found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
