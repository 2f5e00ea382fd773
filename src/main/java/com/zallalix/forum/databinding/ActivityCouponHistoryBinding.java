/*
 * Holds typed references to the coupon history layout: a back image, a sliding tab layout and a
 * ViewPager, all under a LinearLayout root. inflate builds the view tree and calls bind. bind
 * finds the three children by id in that order and stops at the first one missing with a
 * NullPointerException naming it. The binding only stores views and does not link the tabs to the
 * pager.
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
import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.R;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

public final class ActivityCouponHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backCouponHistory;

  /**
   * Looked up under tabLayout_coupon_history; the mixed-case id is used as it stands in the
   * layout.
   */
  @NonNull
  public final QFSlidingTabLayout tabLayoutCouponHistory;

  @NonNull
  public final ViewPager vpCouponHistory;

  public ActivityCouponHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backCouponHistory,
      @NonNull QFSlidingTabLayout tabLayoutCouponHistory, @NonNull ViewPager vpCouponHistory) {
    this.rootView = rootView;
    this.backCouponHistory = backCouponHistory;
    this.tabLayoutCouponHistory = tabLayoutCouponHistory;
    this.vpCouponHistory = vpCouponHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, so bind always receives
    // this layout's own top view; attachment, when requested, is done by addView.
    View root = inflater.inflate(R.layout.activity_coupon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to the view that failed, so the error path can name it.
    missingId: {
      id = R.id.back_coupon_history;
      ImageView backCouponHistory = ViewBindings.findChildViewById(rootView, id);
      if (backCouponHistory == null) {
        break missingId;
      }

      id = R.id.tabLayout_coupon_history;
      QFSlidingTabLayout tabLayoutCouponHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCouponHistory == null) {
        break missingId;
      }

      id = R.id.vp_coupon_history;
      ViewPager vpCouponHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpCouponHistory == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ActivityCouponHistoryBinding((LinearLayout) rootView, backCouponHistory,
          tabLayoutCouponHistory, vpCouponHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
