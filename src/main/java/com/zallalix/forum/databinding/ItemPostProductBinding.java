/*
 * Binds the item_post_product layout: a LinearLayout root, given as both rootLayout and container,
 * plus a cover RImageView, two ImageViews and two TextViews looked up by id. inflate loads the
 * layout and defers to bind. bind checks the children in the order cover, iv_add_module,
 * iv_delete, tv_money, tv_name and throws on the first one missing.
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

public final class ItemPostProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Same LinearLayout as rootLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RImageView cover;

  @NonNull
  public final ImageView ivAddModule;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  public ItemPostProductBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout container,
      @NonNull RImageView cover, @NonNull ImageView ivAddModule, @NonNull ImageView ivDelete,
      @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.cover = cover;
    this.ivAddModule = ivAddModule;
    this.ivDelete = ivDelete;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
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
  public static ItemPostProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. Attaching separately means bind gets the inflated
    // root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostProductBinding bind(@NonNull View rootView) {
    // The cast comes before the labeled block, so a root of the wrong type fails here before any
    // child is checked.
    LinearLayout container = (LinearLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is overwritten before each lookup, so on a break it holds exactly the id that came back
    // null. Example: a layout lacking tv_money passes cover, iv_add_module and iv_delete, then
    // breaks with id set to R.id.tv_money.
    missingId: {
      id = R.id.cover;
      RImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_add_module;
      ImageView ivAddModule = ViewBindings.findChildViewById(rootView, id);
      if (ivAddModule == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPostProductBinding((LinearLayout) rootView, container, cover, ivAddModule,
          ivDelete, tvMoney, tvName);
    }
    // Runs only after a break, and the message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
