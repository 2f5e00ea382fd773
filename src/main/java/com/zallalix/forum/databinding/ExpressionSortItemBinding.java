/*
 * Binds the expression_sort_item layout: a RelativeLayout root with a RelativeLayout under the id
 * iv_add and two ImageViews, iv_pic and iv_select. inflate builds the tree and hands its root to
 * bind. bind looks up the three children in that order and throws NullPointerException naming the
 * first id it cannot find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ExpressionSortItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, not ImageView, despite the iv prefix. The element with id iv_add must
   * be a RelativeLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivAdd;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSelect;

  public ExpressionSortItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivAdd, @NonNull ImageView ivPic, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressionSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressionSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, addView attaches the
    // root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.expression_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressionSortItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_add;
      RelativeLayout ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // All three children were found; the root itself must be a RelativeLayout for this cast to
      // succeed.
      return new ExpressionSortItemBinding((RelativeLayout) rootView, ivAdd, ivPic, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
