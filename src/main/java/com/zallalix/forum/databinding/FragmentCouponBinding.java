/*
 * Holds typed references to the views of the fragment_coupon layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated view straight to bind. bind looks up
 * each required child by id in a fixed order and builds the instance only when every one is found.
 * The first absent id stops the lookups and is reported by resource name in a
 * NullPointerException. The root must be a SwipeRefreshLayout, and that one object is stored
 * twice, as rootView and as refreshLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RTextView;

public final class FragmentCouponBinding implements ViewBinding {
  /**
   * The same object as refreshLayout, because bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RTextView btDeleteCoupon;

  @NonNull
  public final ImageView ivCheckCoupon;

  @NonNull
  public final LinearLayout llBottomCoupon;

  @NonNull
  public final LinearLayout llCheckCoupon;

  @NonNull
  public final LinearLayout llHistoryCoupon;

  @NonNull
  public final LinearLayout llManageCoupon;

  @NonNull
  public final RecyclerView rvBodyCoupon;

  @NonNull
  public final RecyclerView rvMenuCoupon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancelCoupon;

  public FragmentCouponBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RTextView btDeleteCoupon, @NonNull ImageView ivCheckCoupon,
      @NonNull LinearLayout llBottomCoupon, @NonNull LinearLayout llCheckCoupon,
      @NonNull LinearLayout llHistoryCoupon, @NonNull LinearLayout llManageCoupon,
      @NonNull RecyclerView rvBodyCoupon, @NonNull RecyclerView rvMenuCoupon,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvCancelCoupon) {
    this.rootView = rootView;
    this.btDeleteCoupon = btDeleteCoupon;
    this.ivCheckCoupon = ivCheckCoupon;
    this.llBottomCoupon = llBottomCoupon;
    this.llCheckCoupon = llCheckCoupon;
    this.llHistoryCoupon = llHistoryCoupon;
    this.llManageCoupon = llManageCoupon;
    this.rvBodyCoupon = rvBodyCoupon;
    this.rvMenuCoupon = rvMenuCoupon;
    this.refreshLayout = refreshLayout;
    this.tvCancelCoupon = tvCancelCoupon;
  }

  /**
   * Returns the root with its concrete SwipeRefreshLayout type, while getRoot below returns the
   * same object typed as View to meet the ViewBinding contract.
   */
  @NonNull
  public SwipeRefreshLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build LayoutParams for the
    // root's layout attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is left to the
    // check below, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the missing view; if iv_check_coupon is
    // absent, the lookups stop there and the message names that id even when later ids are absent
    // too.
    int id;
    missingId: {
      id = R.id.bt_delete_coupon;
      RTextView btDeleteCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteCoupon == null) {
        break missingId;
      }

      id = R.id.iv_check_coupon;
      ImageView ivCheckCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCoupon == null) {
        break missingId;
      }

      id = R.id.ll_bottom_coupon;
      LinearLayout llBottomCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCoupon == null) {
        break missingId;
      }

      id = R.id.ll_check_coupon;
      LinearLayout llCheckCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCheckCoupon == null) {
        break missingId;
      }

      id = R.id.ll_history_coupon;
      LinearLayout llHistoryCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryCoupon == null) {
        break missingId;
      }

      id = R.id.ll_manage_coupon;
      LinearLayout llManageCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llManageCoupon == null) {
        break missingId;
      }

      id = R.id.rv_body_coupon;
      RecyclerView rvBodyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvBodyCoupon == null) {
        break missingId;
      }

      id = R.id.rv_menu_coupon;
      RecyclerView rvMenuCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuCoupon == null) {
        break missingId;
      }

      // The refresh layout is the root view itself rather than a child, so it is cast instead of
      // looked up; a root of any other type throws ClassCastException here, before
      // tv_cancle_coupon is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_cancle_coupon;
      TextView tvCancelCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCoupon == null) {
        break missingId;
      }

      return new FragmentCouponBinding((SwipeRefreshLayout) rootView, btDeleteCoupon, ivCheckCoupon,
          llBottomCoupon, llCheckCoupon, llHistoryCoupon, llManageCoupon, rvBodyCoupon,
          rvMenuCoupon, refreshLayout, tvCancelCoupon);
    }
    // Reached only through a break, this turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
