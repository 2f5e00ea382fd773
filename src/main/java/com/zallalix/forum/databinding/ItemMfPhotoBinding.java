/*
 * Binds item_mf_photo, a FrameLayout root holding four required ImageViews. inflate creates the
 * layout, optionally adds it to a parent, and hands it to bind. bind fetches the four images by id
 * in a fixed order and throws a NullPointerException naming the first id it fails to find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemMfPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivGray;

  @NonNull
  public final ImageView ivLock;

  /**
   * Declared as a plain ImageView, so the view under sdv_photo only has to be an ImageView or a
   * subclass for the assignment to succeed.
   */
  @NonNull
  public final ImageView sdvPhoto;

  public ItemMfPhotoBinding(@NonNull FrameLayout root, @NonNull ImageView imvPlay,
      @NonNull ImageView ivGray, @NonNull ImageView ivLock, @NonNull ImageView sdvPhoto) {
    this.root = root;
    this.imvPlay = imvPlay;
    this.ivGray = ivGray;
    this.ivLock = ivLock;
    this.sdvPhoto = sdvPhoto;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMfPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMfPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always receives the inflated FrameLayout
    // and never the parent.
    View root = inflater.inflate(R.layout.item_mf_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMfPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imv_play, iv_gray, iv_lock, sdv_photo, and that order decides which
    // id is reported when more than one is absent.
    missingId: {
      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_gray;
      ImageView ivGray = ViewBindings.findChildViewById(rootView, id);
      if (ivGray == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      ImageView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout; another root class throws ClassCastException.
      return new ItemMfPhotoBinding((FrameLayout) rootView, imvPlay, ivGray, ivLock, sdvPhoto);
    }
    // Reached only through a break, with id holding the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
