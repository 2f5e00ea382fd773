/*
 * Holds typed references to the views of the fragment_channel layout, a FrameLayout root with ten
 * views beneath it: a ScrollListenCoordinatorLayout, a divider View, an AspectRatioImageView, a
 * LinearLayout, a MainTabBar, an AppBarLayout, a CustomRecyclerView, a SmartRefreshLayout, a
 * TitleBar and a NoHScrollFixedViewPager. The two inflate methods inflate this layout and pass the
 * root to bind, which may also be handed a root inflated elsewhere. bind looks up the ten children
 * by id in field order and builds the binding only if all are found. The first absent id is
 * reported in a NullPointerException.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.NoHScrollFixedViewPager;
import com.qfui.titlebar.TitleBar;
import com.cyrofen.base.wedgit.AspectRatioImageView;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.coodinator.ScrollListenCoordinatorLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChannelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScrollListenCoordinatorLayout coordinatorlayout;

  /**
   * dividerTitle is typed as plain View, so any view class with id divider_title passes the
   * lookup.
   */
  @NonNull
  public final View dividerTitle;

  @NonNull
  public final AspectRatioImageView imvThemeBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final AppBarLayout parentAppbar;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srfRefresh;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final NoHScrollFixedViewPager vpChannel;

  /**
   * The constructor only stores what it is given. The NonNull annotations are not checked at run
   * time, so bind is what guarantees every reference was found.
   */
  public FragmentChannelBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollListenCoordinatorLayout coordinatorlayout, @NonNull View dividerTitle,
      @NonNull AspectRatioImageView imvThemeBg, @NonNull LinearLayout llContent,
      @NonNull MainTabBar mainTabBar, @NonNull AppBarLayout parentAppbar,
      @NonNull CustomRecyclerView rvContent, @NonNull SmartRefreshLayout srfRefresh,
      @NonNull TitleBar titlebar, @NonNull NoHScrollFixedViewPager vpChannel) {
    this.rootView = rootView;
    this.coordinatorlayout = coordinatorlayout;
    this.dividerTitle = dividerTitle;
    this.imvThemeBg = imvThemeBg;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.parentAppbar = parentAppbar;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.titlebar = titlebar;
    this.vpChannel = vpChannel;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML get no parameters built for them
    // and the view is returned unattached. Parameters are left to whoever adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout parameters that fit parent while returning
    // the inflated root itself, which bind requires. The manual addView that follows needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because the block is left on the first null, a missing coordinatorlayout would be reported
    // even if vp_channel were also missing, and the later lookups are never run.
    missingId: {
      id = R.id.coordinatorlayout;
      ScrollListenCoordinatorLayout coordinatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorlayout == null) {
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

      id = R.id.parent_appbar;
      AppBarLayout parentAppbar = ViewBindings.findChildViewById(rootView, id);
      if (parentAppbar == null) {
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

      // Reached only after all ten lookups succeed. The root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new FragmentChannelBinding((FrameLayout) rootView, coordinatorlayout, dividerTitle,
          imvThemeBg, llContent, mainTabBar, parentAppbar, rvContent, srfRefresh, titlebar,
          vpChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
