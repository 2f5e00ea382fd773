/*
 * Binds the watermark layout, a FrameLayout root holding one required ImageView. The view tree
 * comes either from inflate or, as the share-poster binding does, from an included subtree that
 * was inflated with its parent layout.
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

/**
 * Holds the views of layout_poster_watermark, the watermark laid over a share poster.
 */
public final class LayoutPosterWatermarkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivWatermark;

  public LayoutPosterWatermarkBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivWatermark) {
    this.rootView = rootView;
    this.ivWatermark = ivWatermark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_poster_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterWatermarkBinding bind(@NonNull View rootView) {
    int id = R.id.iv_watermark;
    ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
    if (ivWatermark == null) {
      // The resource name of the missing ID goes into the message, so a broken layout can be
      // traced to the exact view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new LayoutPosterWatermarkBinding((FrameLayout) rootView, ivWatermark);
  }
}
