/*
 * Binds the dialog_pai_operate layout, a LinearLayout root holding four Buttons for the default
 * album, the photo gallery, taking a picture and cancelling. Both inflate overloads build the tree
 * and pass it to bind, which fetches each button by ID in order and constructs the binding only if
 * all four exist. The first missing button ends the lookup with a NullPointerException that names
 * that button's resource.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogPaiOperateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDefaultAlbum;

  @NonNull
  public final Button btnOpenPhotoGallery;

  @NonNull
  public final Button btnTakePicture;

  @NonNull
  public final Button cancelButton;

  public DialogPaiOperateBinding(@NonNull LinearLayout rootView, @NonNull Button btnDefaultAlbum,
      @NonNull Button btnOpenPhotoGallery, @NonNull Button btnTakePicture,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.btnDefaultAlbum = btnDefaultAlbum;
    this.btnOpenPhotoGallery = btnOpenPhotoGallery;
    this.btnTakePicture = btnTakePicture;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaiOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaiOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflation never adds the view twice; the explicit addView
    // below does the attaching when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_pai_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaiOperateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any null lookup breaks to the error path with id
    // still set to the failing ID.
    missingId: {
      id = R.id.btn_default_album;
      Button btnDefaultAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultAlbum == null) {
        break missingId;
      }

      id = R.id.btn_open_photo_gallery;
      Button btnOpenPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPhotoGallery == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      Button btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      // The layout ID is cancel but the field is cancelButton, so a search for the field name will
      // not find the XML ID.
      id = R.id.cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // All four buttons are non-null at this point; the root must be a LinearLayout or the cast
      // throws.
      return new DialogPaiOperateBinding((LinearLayout) rootView, btnDefaultAlbum,
          btnOpenPhotoGallery, btnTakePicture, cancelButton);
    }
    // Only reachable by a break, so id always names the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
