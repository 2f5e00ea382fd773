/*
 * Binds the item_coupon_common layout: a LinearLayout root and seventeen child views covering the
 * coupon's icon, check, status, border, description, store and more areas, and its text and use
 * views. Three children use view classes from the com.cyrofen.qfui.rlayout library rather than
 * platform widgets. bind fetches every child by ID in a fixed order and constructs the binding
 * only when all seventeen are found. The first missing child ends the lookup, and bind throws a
 * NullPointerException carrying that child's resource name. The inflate overloads always finish by
 * calling bind, so they share its checks.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemCouponCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed RImageView, so the view at icon_coupon_common must be that class or a subclass.
   */
  @NonNull
  public final RImageView iconCouponCommon;

  @NonNull
  public final ImageView ivCheckCouponCommon;

  @NonNull
  public final ImageView ivCouponCommon;

  @NonNull
  public final ImageView ivMoreCouponCommon;

  @NonNull
  public final ImageView ivStatusCouponCommon;

  /**
   * Typed RLinearLayout rather than LinearLayout; code reading this field gets the library class.
   */
  @NonNull
  public final RLinearLayout llBorderCouponCommon;

  @NonNull
  public final LinearLayout llDesCouponCommon;

  @NonNull
  public final LinearLayout llMoreCouponCommon;

  @NonNull
  public final LinearLayout llStoreCoupon;

  @NonNull
  public final RelativeLayout rlStatusCouponCommon;

  @NonNull
  public final TextView tvDesCouponCommon;

  @NonNull
  public final TextView tvNameCouponCommon;

  @NonNull
  public final TextView tvRulesCouponCommon;

  @NonNull
  public final TextView tvTimeCouponCommon;

  @NonNull
  public final TextView tvTitleCouponCommon;

  @NonNull
  public final TextView tvTypeCouponCommon;

  /**
   * Typed RTextView, unlike the six plain TextView fields above it.
   */
  @NonNull
  public final RTextView tvUseCouponCommon;

  /**
   * Parameters follow field order. The six TextViews from tvDesCouponCommon to tvTypeCouponCommon
   * sit next to each other, so swapping two of them still compiles but binds text to the wrong
   * field.
   */
  public ItemCouponCommonBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView iconCouponCommon, @NonNull ImageView ivCheckCouponCommon,
      @NonNull ImageView ivCouponCommon, @NonNull ImageView ivMoreCouponCommon,
      @NonNull ImageView ivStatusCouponCommon, @NonNull RLinearLayout llBorderCouponCommon,
      @NonNull LinearLayout llDesCouponCommon, @NonNull LinearLayout llMoreCouponCommon,
      @NonNull LinearLayout llStoreCoupon, @NonNull RelativeLayout rlStatusCouponCommon,
      @NonNull TextView tvDesCouponCommon, @NonNull TextView tvNameCouponCommon,
      @NonNull TextView tvRulesCouponCommon, @NonNull TextView tvTimeCouponCommon,
      @NonNull TextView tvTitleCouponCommon, @NonNull TextView tvTypeCouponCommon,
      @NonNull RTextView tvUseCouponCommon) {
    this.rootView = rootView;
    this.iconCouponCommon = iconCouponCommon;
    this.ivCheckCouponCommon = ivCheckCouponCommon;
    this.ivCouponCommon = ivCouponCommon;
    this.ivMoreCouponCommon = ivMoreCouponCommon;
    this.ivStatusCouponCommon = ivStatusCouponCommon;
    this.llBorderCouponCommon = llBorderCouponCommon;
    this.llDesCouponCommon = llDesCouponCommon;
    this.llMoreCouponCommon = llMoreCouponCommon;
    this.llStoreCoupon = llStoreCoupon;
    this.rlStatusCouponCommon = rlStatusCouponCommon;
    this.tvDesCouponCommon = tvDesCouponCommon;
    this.tvNameCouponCommon = tvNameCouponCommon;
    this.tvRulesCouponCommon = tvRulesCouponCommon;
    this.tvTimeCouponCommon = tvTimeCouponCommon;
    this.tvTitleCouponCommon = tvTitleCouponCommon;
    this.tvTypeCouponCommon = tvTypeCouponCommon;
    this.tvUseCouponCommon = tvUseCouponCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The seventeen lookups run in field order, and the first null leaves the block with id set to
    // that view's ID. For example, if iv_more_coupon_common and tv_use_coupon_common are both
    // missing, only iv_more_coupon_common is named.
    missingId: {
      id = R.id.icon_coupon_common;
      // findChildViewById returns a generic type, so assigning to RImageView casts implicitly; a
      // view of another class here throws ClassCastException, not the missing-view error.
      RImageView iconCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (iconCouponCommon == null) {
        break missingId;
      }

      id = R.id.iv_check_coupon_common;
      ImageView ivCheckCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCouponCommon == null) {
        break missingId;
      }

      id = R.id.iv_coupon_common;
      ImageView ivCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponCommon == null) {
        break missingId;
      }

      id = R.id.iv_more_coupon_common;
      ImageView ivMoreCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreCouponCommon == null) {
        break missingId;
      }

      id = R.id.iv_status_coupon_common;
      ImageView ivStatusCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusCouponCommon == null) {
        break missingId;
      }

      id = R.id.ll_border_coupon_common;
      // The same implicit cast applies: the view at ll_border_coupon_common must be an
      // RLinearLayout.
      RLinearLayout llBorderCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (llBorderCouponCommon == null) {
        break missingId;
      }

      id = R.id.ll_des_coupon_common;
      LinearLayout llDesCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (llDesCouponCommon == null) {
        break missingId;
      }

      id = R.id.ll_more_coupon_common;
      LinearLayout llMoreCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (llMoreCouponCommon == null) {
        break missingId;
      }

      id = R.id.ll_store_coupon;
      LinearLayout llStoreCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llStoreCoupon == null) {
        break missingId;
      }

      id = R.id.rl_status_coupon_common;
      // rl_status_coupon_common must be a RelativeLayout, while the ll_ views above must be
      // LinearLayouts.
      RelativeLayout rlStatusCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusCouponCommon == null) {
        break missingId;
      }

      id = R.id.tv_des_coupon_common;
      TextView tvDesCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvDesCouponCommon == null) {
        break missingId;
      }

      id = R.id.tv_name_coupon_common;
      TextView tvNameCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCouponCommon == null) {
        break missingId;
      }

      id = R.id.tv_rules_coupon_common;
      TextView tvRulesCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesCouponCommon == null) {
        break missingId;
      }

      id = R.id.tv_time_coupon_common;
      TextView tvTimeCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCouponCommon == null) {
        break missingId;
      }

      id = R.id.tv_title_coupon_common;
      TextView tvTitleCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCouponCommon == null) {
        break missingId;
      }

      id = R.id.tv_type_coupon_common;
      TextView tvTypeCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCouponCommon == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon_common;
      // tv_use_coupon_common is the last view checked, so reaching the return means every one of
      // the seventeen lookups succeeded.
      RTextView tvUseCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCouponCommon == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order, and rootView must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ItemCouponCommonBinding((LinearLayout) rootView, iconCouponCommon,
          ivCheckCouponCommon, ivCouponCommon, ivMoreCouponCommon, ivStatusCouponCommon,
          llBorderCouponCommon, llDesCouponCommon, llMoreCouponCommon, llStoreCoupon,
          rlStatusCouponCommon, tvDesCouponCommon, tvNameCouponCommon, tvRulesCouponCommon,
          tvTimeCouponCommon, tvTitleCouponCommon, tvTypeCouponCommon, tvUseCouponCommon);
    }
    // The numeric ID is turned into its package:type/name text so the exception says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
