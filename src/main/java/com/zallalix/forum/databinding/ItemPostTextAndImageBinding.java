/*
 * Binds the item_post_text_and_image layout: a LinearLayout root with a
 * ChooseImagesWithDragRecycleView, a RichEditor and four ImageViews below it. Both inflate
 * overloads end in bind, which casts the root once for rootLayout and container, then finds the
 * six children by id in a fixed order. The first child not found stops the lookups, and its
 * resource name goes into the thrown NullPointerException.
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
import com.zallalix.forum.newforum.widget.ChooseImagesWithDragRecycleView;
import com.zallalix.forum.newforum.widget.RichEditor;

public final class ItemPostTextAndImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Same object as rootLayout, from the single cast in bind.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Typed as the custom view class. The view with id choose_pic_view must be of this class, or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ChooseImagesWithDragRecycleView choosePicView;

  /**
   * As with choosePicView, the et_content view must be a RichEditor for the typed lookup in bind
   * to succeed.
   */
  @NonNull
  public final RichEditor etContent;

  @NonNull
  public final ImageView ivAddModule;

  @NonNull
  public final ImageView ivBianji;

  @NonNull
  public final ImageView ivDashang;

  @NonNull
  public final ImageView ivDelete;

  public ItemPostTextAndImageBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout container,
      @NonNull ChooseImagesWithDragRecycleView choosePicView, @NonNull RichEditor etContent,
      @NonNull ImageView ivAddModule, @NonNull ImageView ivBianji, @NonNull ImageView ivDashang,
      @NonNull ImageView ivDelete) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.choosePicView = choosePicView;
    this.etContent = etContent;
    this.ivAddModule = ivAddModule;
    this.ivBianji = ivBianji;
    this.ivDashang = ivDashang;
    this.ivDelete = ivDelete;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPostTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The manual addView keeps the inflated root as what bind
    // receives. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_post_text_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostTextAndImageBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Six lookups each guard with a break. For example, if only iv_delete is absent, the first
    // five succeed and the exception names iv_delete, the last id tried.
    missingId: {
      id = R.id.choose_pic_view;
      ChooseImagesWithDragRecycleView choosePicView = ViewBindings.findChildViewById(rootView, id);
      if (choosePicView == null) {
        break missingId;
      }

      id = R.id.et_content;
      RichEditor etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add_module;
      ImageView ivAddModule = ViewBindings.findChildViewById(rootView, id);
      if (ivAddModule == null) {
        break missingId;
      }

      id = R.id.iv_bianji;
      ImageView ivBianji = ViewBindings.findChildViewById(rootView, id);
      if (ivBianji == null) {
        break missingId;
      }

      id = R.id.iv_dashang;
      ImageView ivDashang = ViewBindings.findChildViewById(rootView, id);
      if (ivDashang == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Every lookup result is a non-null
      // view by this point.
      return new ItemPostTextAndImageBinding((LinearLayout) rootView, container, choosePicView,
          etContent, ivAddModule, ivBianji, ivDashang, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
