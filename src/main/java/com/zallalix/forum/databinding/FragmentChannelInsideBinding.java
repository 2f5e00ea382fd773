/*
 * Binds the fragment_channel_inside layout. inflate builds the view tree from the layout resource
 * and hands its LinearLayout root to bind. bind looks up ten required descendants by id in a fixed
 * order and passes them to the constructor. Callers then reach the title bar, app bar,
 * coordinator, refresh layout, recycler view, tab bar and view pager through typed fields without
 * further lookups. A layout lacking any of those ids fails at bind time, and the message names
 * only the first one found missing.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.NoHScrollFixedViewPager;
import com.qfui.titlebar.TitleBar;
import com.cyrofen.base.wedgit.AspectRatioImageView;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.coodinator.NestedAppBarLayout;
import com.zallalix.forum.wedgit.channel.coodinator.NestedCoordinatorLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChannelInsideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedAppBarLayout appBarLayout;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final AspectRatioImageView imvThemeBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final NestedCoordinatorLayout nestedCoordinatorLayout;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srfRefresh;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final NoHScrollFixedViewPager vpChannel;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that ensures none of them
   * is null.
   */
  public FragmentChannelInsideBinding(@NonNull LinearLayout rootView,
      @NonNull NestedAppBarLayout appBarLayout, @NonNull View dividerTitle,
      @NonNull AspectRatioImageView imvThemeBg, @NonNull LinearLayout llContent,
      @NonNull MainTabBar mainTabBar, @NonNull NestedCoordinatorLayout nestedCoordinatorLayout,
      @NonNull CustomRecyclerView rvContent, @NonNull SmartRefreshLayout srfRefresh,
      @NonNull TitleBar titlebar, @NonNull NoHScrollFixedViewPager vpChannel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dividerTitle = dividerTitle;
    this.imvThemeBg = imvThemeBg;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.nestedCoordinatorLayout = nestedCoordinatorLayout;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.titlebar = titlebar;
    this.vpChannel = vpChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelInsideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards still lets the parent supply
    // layout params, while the returned view stays the layout root that bind expects;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_channel_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelInsideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id of the lookup
      // that failed.
      id = R.id.child_appbar;
      // The appBarLayout field is filled from R.id.child_appbar, so renaming either side does not
      // rename the other.
      NestedAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.imv_theme_bg;
      AspectRatioImageView imvThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (imvThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      // The id is all lowercase, unlike the nestedCoordinatorLayout field it fills.
      id = R.id.nestedcoordinatorlayout;
      NestedCoordinatorLayout nestedCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      SmartRefreshLayout srfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.vp_channel;
      NoHScrollFixedViewPager vpChannel = ViewBindings.findChildViewById(rootView, id);
      if (vpChannel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout's top element to
      // be a LinearLayout, or it throws ClassCastException.
      return new FragmentChannelInsideBinding((LinearLayout) rootView, appBarLayout, dividerTitle,
          imvThemeBg, llContent, mainTabBar, nestedCoordinatorLayout, rvContent, srfRefresh,
          titlebar, vpChannel);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // vp_channel is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required id fails here as soon as it is bound, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
