/*
 * Binds the item_big_photo_preview layout: a PhotoImageView, a RelativeLayout and a TextView
 * inside a RelativeLayout root. inflate creates the tree, with the optional parent supplying
 * layout parameters. bind then looks up the three children in the order image, rl_orignal,
 * tv_state and builds the binding from them. The first child not found aborts binding with a
 * NullPointerException that carries its resource name.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.photoview.PhotoImageView.PhotoImageView;

public final class ItemBigPhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PhotoImageView image;

  /**
   * Filled from ID rl_orignal, a nested RelativeLayout separate from the root.
   */
  @NonNull
  public final RelativeLayout originalLayout;

  @NonNull
  public final TextView state;

  public ItemBigPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoImageView image, @NonNull RelativeLayout originalLayout,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.image = image;
    this.originalLayout = originalLayout;
    this.state = state;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_big_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigPhotoPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      PhotoImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rl_orignal;
      RelativeLayout originalLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views; the root cast throws if the
      // layout's root is not a RelativeLayout.
      return new ItemBigPhotoPreviewBinding((RelativeLayout) rootView, image, originalLayout,
          state);
    }
    // id still holds the ID assigned just before the failed lookup, e.g. tv_state when only the
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
