/*
 * Binds the item_bigimg_dating layout, a LinearLayout root with two ImageViews found by ID.
 * inflate produces the tree and calls bind. bind fails fast with a NullPointerException naming the
 * first absent ID, instead of returning a binding with empty fields.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemBigimgDatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView datingPhoto;

  /**
   * Found by ID iv_menu_datingphoto; the other ImageView comes from iv_datingphoto.
   */
  @NonNull
  public final ImageView menuDatingPhoto;

  public ItemBigimgDatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView datingPhoto,
      @NonNull ImageView menuDatingPhoto) {
    this.rootView = rootView;
    this.datingPhoto = datingPhoto;
    this.menuDatingPhoto = menuDatingPhoto;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigimgDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigimgDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_bigimg_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigimgDatingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // iv_datingphoto is looked up first, so it is the one reported when neither view exists.
    missingId: {
      id = R.id.iv_datingphoto;
      ImageView datingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (datingPhoto == null) {
        break missingId;
      }

      id = R.id.iv_menu_datingphoto;
      ImageView menuDatingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (menuDatingPhoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ItemBigimgDatingBinding((LinearLayout) rootView, datingPhoto, menuDatingPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
