/*
 * Binds one item of the previewphoto_recyclerview_adapter_layout layout: a FrameLayout root
 * holding an ImageView and two plain Views, found by id. The inflate overloads create the item and
 * delegate to bind. bind returns a binding only when all three children exist; otherwise it throws
 * naming the first missing one.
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

public final class PreviewphotoRecyclerviewAdapterLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Typed only as ImageView, so whatever view carries R.id.simpleDraweeView must be an ImageView
   * or a subclass of it.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Kept as plain View, so bind accepts any view class under this id and checks only that it is
   * present.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final View topView;

  public PreviewphotoRecyclerviewAdapterLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView imageView, @NonNull View borderView, @NonNull View topView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.borderView = borderView;
    this.topView = topView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PreviewphotoRecyclerviewAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewphotoRecyclerviewAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root that bind needs; a given parent
    // only generates LayoutParams, and attaching stays the caller's choice.
    View root = inflater.inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewphotoRecyclerviewAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, then border, then top, so after a break id points at the first of these
      // that is absent.
      id = R.id.simpleDraweeView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view_biankuang;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children have been found.
      return new PreviewphotoRecyclerviewAdapterLayoutBinding((FrameLayout) rootView, imageView,
          borderView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
