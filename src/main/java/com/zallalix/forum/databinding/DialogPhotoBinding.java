/*
 * Binds the dialog_photo layout: a LinearLayout root containing camera and album rows as
 * RelativeLayouts, a camera ImageView, an album TextView, a left TextView and a cancel
 * LinearLayout. bind looks up the six children by ID in a fixed order and builds the binding only
 * if each is present; the first absent one is reported by resource name through a
 * NullPointerException. The inflate overloads only create the tree and pass it to bind.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final LinearLayout linearCancel;

  @NonNull
  public final RelativeLayout relativeAlbum;

  @NonNull
  public final RelativeLayout relativeCamera;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final TextView tvLeft;

  public DialogPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCamera,
      @NonNull LinearLayout linearCancel, @NonNull RelativeLayout relativeAlbum,
      @NonNull RelativeLayout relativeCamera, @NonNull TextView textAlbum,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.imageCamera = imageCamera;
    this.linearCancel = linearCancel;
    this.relativeAlbum = relativeAlbum;
    this.relativeCamera = relativeCamera;
    this.textAlbum = textAlbum;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; addView below attaches only on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image_camera, linear_cancel, relative_album, relative_camera, text_album,
    // tv_left; with two views missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      // The result is typed by the variable it is assigned to, so if the view with this ID is not
      // a LinearLayout the assignment throws ClassCastException rather than taking the
      // missing-view path.
      id = R.id.linear_cancel;
      LinearLayout linearCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearCancel == null) {
        break missingId;
      }

      id = R.id.relative_album;
      RelativeLayout relativeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (relativeAlbum == null) {
        break missingId;
      }

      id = R.id.relative_camera;
      RelativeLayout relativeCamera = ViewBindings.findChildViewById(rootView, id);
      if (relativeCamera == null) {
        break missingId;
      }

      id = R.id.text_album;
      TextView textAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textAlbum == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // At this point all six children are non-null, and the root itself must be a LinearLayout
      // for the cast to succeed.
      return new DialogPhotoBinding((LinearLayout) rootView, imageCamera, linearCancel,
          relativeAlbum, relativeCamera, textAlbum, tvLeft);
    }
    // id still holds the ID from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
