/*
 * Binds the item_post_common layout: a LinearLayout root, exposed both as rootLayout and as
 * container, and five children found by id. Inflation routes through bind. bind casts the root
 * first, then looks up the children in a fixed order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemPostCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Refers to the same LinearLayout as rootLayout, because bind passes the one root object for
   * both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAddModule;

  @NonNull
  public final ImageView ivDashang;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  public ItemPostCommonBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout container,
      @NonNull ImageView ivAddModule, @NonNull ImageView ivDashang, @NonNull ImageView ivDelete,
      @NonNull RImageView ivIcon, @NonNull TextView tvContent) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.ivAddModule = ivAddModule;
    this.ivDashang = ivDashang;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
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
  public static ItemPostCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The manual addView keeps the inflated root, not the
    // parent, as the view handed to bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommonBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // even when every child is present.
    LinearLayout container = (LinearLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order decides which id is reported. With both iv_dashang and tv_content absent, the
    // block breaks at iv_dashang and the message names only that one.
    missingId: {
      id = R.id.iv_add_module;
      ImageView ivAddModule = ViewBindings.findChildViewById(rootView, id);
      if (ivAddModule == null) {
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

      id = R.id.iv_icon;
      // findChildViewById returns the type the variable asks for. A view with this id that is not
      // an RImageView therefore fails with ClassCastException rather than the missing-view error.
      RImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemPostCommonBinding((LinearLayout) rootView, container, ivAddModule, ivDashang,
          ivDelete, ivIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
