/*
 * Binds the activity_detail_coupon layout, whose root is a LinearLayout, to fourteen required
 * child views: ImageViews, TextViews, plain LinearLayouts and two RLinearLayouts. inflate creates
 * the tree from the layout and passes the root to bind. bind searches below the root for each id
 * in a fixed order and casts each match to its field's type. Once all are found, it passes them
 * with the root to the constructor. If any id has no match, it throws a NullPointerException
 * naming that id instead, so a returned binding holds no null field.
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
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ActivityDetailCouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under back_detail_coupon. Like every field here, it is final and set once by the
   * constructor.
   */
  @NonNull
  public final ImageView backDetailCoupon;

  @NonNull
  public final TextView btUseDetailCoupon;

  @NonNull
  public final ImageView couponDetailList;

  @NonNull
  public final ImageView iconDetailCoupon;

  @NonNull
  public final LinearLayout llConDetailCoupon;

  /**
   * RLinearLayout comes from an imported package. bind requires the view under
   * ll_merchant_detail_coupon to be of that class, or it throws ClassCastException at the lookup.
   */
  @NonNull
  public final RLinearLayout llMerchantDetailCoupon;

  @NonNull
  public final RLinearLayout llRulesDetailCoupon;

  @NonNull
  public final LinearLayout llStoreDetailCoupon;

  @NonNull
  public final TextView tvDesDetailCoupon;

  @NonNull
  public final TextView tvMerchantDetailCoupon;

  @NonNull
  public final TextView tvNameDetailCoupon;

  @NonNull
  public final TextView tvRulesDetailCoupon;

  @NonNull
  public final TextView tvTimeDetailCoupon;

  @NonNull
  public final TextView tvTitleDetailCoupon;

  /**
   * Stores fifteen references, including the root, in the order given. bind passes them in the
   * same order, so reordering parameters means editing that call too.
   */
  public ActivityDetailCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backDetailCoupon, @NonNull TextView btUseDetailCoupon,
      @NonNull ImageView couponDetailList, @NonNull ImageView iconDetailCoupon,
      @NonNull LinearLayout llConDetailCoupon,
      @NonNull RLinearLayout llMerchantDetailCoupon,
      @NonNull RLinearLayout llRulesDetailCoupon, @NonNull LinearLayout llStoreDetailCoupon,
      @NonNull TextView tvDesDetailCoupon, @NonNull TextView tvMerchantDetailCoupon,
      @NonNull TextView tvNameDetailCoupon, @NonNull TextView tvRulesDetailCoupon,
      @NonNull TextView tvTimeDetailCoupon, @NonNull TextView tvTitleDetailCoupon) {
    this.rootView = rootView;
    this.backDetailCoupon = backDetailCoupon;
    this.btUseDetailCoupon = btUseDetailCoupon;
    this.couponDetailList = couponDetailList;
    this.iconDetailCoupon = iconDetailCoupon;
    this.llConDetailCoupon = llConDetailCoupon;
    this.llMerchantDetailCoupon = llMerchantDetailCoupon;
    this.llRulesDetailCoupon = llRulesDetailCoupon;
    this.llStoreDetailCoupon = llStoreDetailCoupon;
    this.tvDesDetailCoupon = tvDesDetailCoupon;
    this.tvMerchantDetailCoupon = tvMerchantDetailCoupon;
    this.tvNameDetailCoupon = tvNameDetailCoupon;
    this.tvRulesDetailCoupon = tvRulesDetailCoupon;
    this.tvTimeDetailCoupon = tvTimeDetailCoupon;
    this.tvTitleDetailCoupon = tvTitleDetailCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and the root
    // has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is true, the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_detail_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCouponBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_detail_coupon;
      // Each lookup returns null for an absent id and casts a present view to the type on the left
      // of the assignment.
      ImageView backDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (backDetailCoupon == null) {
        break missingId;
      }

      id = R.id.bt_use_detail_coupon;
      TextView btUseDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btUseDetailCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_detail_list;
      ImageView couponDetailList = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailList == null) {
        break missingId;
      }

      id = R.id.icon_detail_coupon;
      ImageView iconDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (iconDetailCoupon == null) {
        break missingId;
      }

      id = R.id.ll_con_detail_coupon;
      LinearLayout llConDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llConDetailCoupon == null) {
        break missingId;
      }

      id = R.id.ll_merchant_detail_coupon;
      // The generic lookup lets the same call return this imported layout type with no explicit
      // cast.
      RLinearLayout llMerchantDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantDetailCoupon == null) {
        break missingId;
      }

      id = R.id.ll_rules_detail_coupon;
      RLinearLayout llRulesDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llRulesDetailCoupon == null) {
        break missingId;
      }

      id = R.id.ll_store_detail_coupon;
      LinearLayout llStoreDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llStoreDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_des_detail_coupon;
      TextView tvDesDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDesDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_merchant_detail_coupon;
      TextView tvMerchantDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_name_detail_coupon;
      TextView tvNameDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_rules_detail_coupon;
      TextView tvRulesDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_time_detail_coupon;
      TextView tvTimeDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_title_detail_coupon;
      TextView tvTitleDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetailCoupon == null) {
        break missingId;
      }

      // Only reached after all fourteen checks have passed. The root is cast to LinearLayout here,
      // so a root of another class fails only at this point.
      return new ActivityDetailCouponBinding((LinearLayout) rootView, backDetailCoupon,
          btUseDetailCoupon, couponDetailList, iconDetailCoupon, llConDetailCoupon,
          llMerchantDetailCoupon, llRulesDetailCoupon, llStoreDetailCoupon, tvDesDetailCoupon,
          tvMerchantDetailCoupon, tvNameDetailCoupon, tvRulesDetailCoupon, tvTimeDetailCoupon,
          tvTitleDetailCoupon);
    }
    // Checks run in declaration order. If both tv_des_detail_coupon and tv_title_detail_coupon are
    // absent, the break happens at the first, and the message names tv_des_detail_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
