/*
 * Binds the fragment_coupon_history layout, whose root must be a SwipeRefreshLayout, to typed
 * fields. Both inflate overloads inflate the layout and hand the view to bind. bind requires one
 * child list with id rv_coupon_history and throws a NullPointerException naming that id when it is
 * absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class FragmentCouponHistoryBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvCouponHistory;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentCouponHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvCouponHistory, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rvCouponHistory = rvCouponHistory;
    this.refreshLayout = refreshLayout;
  }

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
  public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added below just when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_coupon_history;
      RecyclerView rvCouponHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponHistory == null) {
        break missingId;
      }

      // The root serves as the refresh layout, so rootView and refreshLayout refer to the same
      // object; a root that is not a SwipeRefreshLayout throws ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentCouponHistoryBinding((SwipeRefreshLayout) rootView, rvCouponHistory,
          refreshLayout);
    }
    // Reached only when rv_coupon_history was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
