/*
 * Binds the item_search_contacts_detail layout, a RelativeLayout row with two ImageViews, a name
 * TextView and two divider Views. Inflating runs through bind, which checks the five children in
 * declaration order. The first child that is absent stops the search and is reported by name. When
 * all five are found, the binding is constructed with the root cast to RelativeLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemSearchContactsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIscheck;

  @NonNull
  public final ImageView sdvFace;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any view class under v_phone_divider satisfies the lookup;
   * vPhoneDivider2 works the same way.
   */
  @NonNull
  public final View vPhoneDivider;

  @NonNull
  public final View vPhoneDivider2;

  public ItemSearchContactsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIscheck, @NonNull ImageView sdvFace, @NonNull TextView tvName,
      @NonNull View vPhoneDivider, @NonNull View vPhoneDivider2) {
    this.rootView = rootView;
    this.ivIscheck = ivIscheck;
    this.sdvFace = sdvFace;
    this.tvName = tvName;
    this.vPhoneDivider = vPhoneDivider;
    this.vPhoneDivider2 = vPhoneDivider2;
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
  public static ItemSearchContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; passing parent here only lets the root receive
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.item_search_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContactsDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The order of these checks decides which id appears in the error: if both iv_ischeck and
      // tv_name are missing, only iv_ischeck is reported.
      id = R.id.iv_ischeck;
      ImageView ivIscheck = ViewBindings.findChildViewById(rootView, id);
      if (ivIscheck == null) {
        break missingId;
      }

      id = R.id.sdv_face;
      ImageView sdvFace = ViewBindings.findChildViewById(rootView, id);
      if (sdvFace == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_phone_divider;
      View vPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneDivider == null) {
        break missingId;
      }

      id = R.id.v_phone_divider2;
      View vPhoneDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneDivider2 == null) {
        break missingId;
      }

      // Root must be a RelativeLayout; a LinearLayout root would pass every lookup and still throw
      // ClassCastException here.
      return new ItemSearchContactsDetailBinding((RelativeLayout) rootView, ivIscheck, sdvFace,
          tvName, vPhoneDivider, vPhoneDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
