/*
 * Binds the fragment_dang_zhi_bu layout to typed fields for an app bar, a header list, tab bars, a
 * tab strip, a view pager, a refresh layout and several containers. Inflation through either
 * inflate overload ends in bind, which resolves thirteen child views by id in a fixed order and
 * needs every one of them present. Here the refresh layout is a child found by id srf_refresh, and
 * the FrameLayout root is held only as rootView. The first id not found stops the lookups and is
 * reported by name in a NullPointerException.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.PagerSlidingTabStrip;
import com.zallalix.forum.wedgit.QFSwipeRefreshLayout;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;

public final class FragmentDangZhiBuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from id heard_recycleview, so renaming that layout id means changing the lookup in bind
   * as well.
   */
  @NonNull
  public final CustomRecyclerView headerRecycleView;

  /**
   * Bound from id iv_kong; the field and id names differ, so search by id when editing the layout.
   */
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final NestedScrollView nestEmpty;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTabBar;

  /**
   * A child view found by id srf_refresh, not the root itself.
   */
  @NonNull
  public final QFSwipeRefreshLayout refreshLayout;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under id view_bar.
   */
  @NonNull
  public final View viewBar;

  @NonNull
  public final ViewPager viewPager;

  public FragmentDangZhiBuBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CustomRecyclerView headerRecycleView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTopBar,
      @NonNull MainTabBar mainTabBar, @NonNull NestedScrollView nestEmpty,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlTabBar,
      @NonNull QFSwipeRefreshLayout refreshLayout, @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull View viewBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerRecycleView = headerRecycleView;
    this.ivEmpty = ivEmpty;
    this.llContent = llContent;
    this.llTopBar = llTopBar;
    this.mainTabBar = mainTabBar;
    this.nestEmpty = nestEmpty;
    this.rlBack = rlBack;
    this.rlTabBar = rlTabBar;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewBar = viewBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDangZhiBuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies LayoutParams for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDangZhiBuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_dang_zhi_bu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDangZhiBuBinding bind(@NonNull View rootView) {
    // Holds the id last tried; if rl_back is found but rl_tab_bar is not, the break leaves
    // rl_tab_bar in id and the message names it.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.heard_recycleview;
      CustomRecyclerView headerRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (headerRecycleView == null) {
        break missingId;
      }

      id = R.id.iv_kong;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.nest_empty;
      NestedScrollView nestEmpty = ViewBindings.findChildViewById(rootView, id);
      if (nestEmpty == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_tab_bar;
      RelativeLayout rlTabBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTabBar == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      QFSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all thirteen lookups succeed, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new FragmentDangZhiBuBinding((FrameLayout) rootView, appBar, headerRecycleView, ivEmpty,
          llContent, llTopBar, mainTabBar, nestEmpty, rlBack, rlTabBar, refreshLayout, tabLayout,
          viewBar, viewPager);
    }
    // Reached only through a break, this resolves the failing id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
