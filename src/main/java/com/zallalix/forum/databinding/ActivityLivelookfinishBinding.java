/*
 * Binds the activity_livelookfinish layout, whose root is a LinearLayout, to typed references for
 * four VariableStateButton controls, two images and two text views. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or hand an already
 * inflated root to bind directly. bind resolves every child by ID and fails fast if any is absent,
 * so a binding returned by bind holds all eight views and they need no null checks.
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
import com.cyrofen.base.wedgit.button.VariableStateButton;

public final class ActivityLivelookfinishBinding implements ViewBinding {
  /**
   * The layout's root, the object returned by both getRootView and getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnBack;

  @NonNull
  public final VariableStateButton btnFollow;

  @NonNull
  public final VariableStateButton btnGoReserveList;

  @NonNull
  public final VariableStateButton btnUser;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Stores the views as given without checking them; bind is the path that confirms each one
   * exists before calling this.
   */
  public ActivityLivelookfinishBinding(@NonNull LinearLayout rootView, @NonNull VariableStateButton btnBack,
      @NonNull VariableStateButton btnFollow, @NonNull VariableStateButton btnGoReserveList,
      @NonNull VariableStateButton btnUser, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFollow = btnFollow;
    this.btnGoReserveList = btnGoReserveList;
    this.btnUser = btnUser;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.tvName = tvName;
    this.tvNum = tvNum;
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
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back detached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent. When attachToParent is true the root is added by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btn_back_livelookfinish;
      VariableStateButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_follow_livelookfinish;
      VariableStateButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_go_reservetlist;
      VariableStateButton btnGoReserveList = ViewBindings.findChildViewById(rootView, id);
      if (btnGoReserveList == null) {
        break missingId;
      }

      id = R.id.btn_user_livelookfinish;
      VariableStateButton btnUser = ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      id = R.id.iv_avatar_livelookfinish;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back_livelookfinish;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_name_livelookfinish;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_livelookfinish;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the root is a
      // LinearLayout, so a root of any other type throws ClassCastException here.
      return new ActivityLivelookfinishBinding((LinearLayout) rootView, btnBack, btnFollow,
          btnGoReserveList, btnUser, ivAvatar, ivBack, tvName, tvNum);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed. For example, a
    // missing avatar image yields a message ending in id/iv_avatar_livelookfinish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
