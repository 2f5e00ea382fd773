/*
 * Connects the fragment's view fields to views in its inflated layout and disconnects them again.
 * The constructor looks up each id in source with ButterKnife's required-view helpers, which throw
 * if a view is missing or has the wrong type. unbind nulls every field so the fragment keeps no
 * views afterward, and it may run only once.
 */
package com.zallalix.forum.fragment.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.PagerSlidingTabStrip;
import com.zallalix.forum.wedgit.QFSwipeRefreshLayout;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;

public class DangZhiBuFragment_ViewBinding implements Unbinder {
  public DangZhiBuFragment target;

  @UiThread
  public DangZhiBuFragment_ViewBinding(DangZhiBuFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", QFSwipeRefreshLayout.class);
    target.heardRecycleview = Utils.findRequiredViewAsType(source, R.id.heard_recycleview, "field 'heardRecycleview'", CustomRecyclerView.class);
    target.nestEmpty = Utils.findRequiredViewAsType(source, R.id.nest_empty, "field 'nestEmpty'", NestedScrollView.class);
    target.ll_topbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'll_topbar'", LinearLayout.class);
    // The field is declared as a plain View, so the lookup is untyped and no cast is checked.
    target.view_bar = Utils.findRequiredView(source, R.id.view_bar, "field 'view_bar'");
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DangZhiBuFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.appBar = null;
    target.viewpager = null;
    target.srfRefresh = null;
    target.heardRecycleview = null;
    target.nestEmpty = null;
    target.ll_topbar = null;
    target.view_bar = null;
    target.rl_back = null;
    target.rlTabBar = null;
    target.mainTabBar = null;
  }
}
