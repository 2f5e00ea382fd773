/*
 * Binds the discover ad pager item: a LinearLayout root holding a line view, a RelativeLayout
 * container, a CircleIndicator and a CyclePaiViewPager. Both inflate overloads build the view tree
 * from the layout resource and pass its root to bind. bind looks up all four children in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws with the resource
 * name of the first id it could not find. The fields are final, so a binding keeps pointing at the
 * views it was bound to.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.CyclePaiViewPager;
import com.cyrofen.base.wedgit.CircleIndicator;

public final class ItemDiscoverAdViewpagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View adLine;

  @NonNull
  public final RelativeLayout discoverViewpagerLayout;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final CyclePaiViewPager viewpager;

  /**
   * Takes views already resolved by bind; nothing here checks them for null.
   */
  public ItemDiscoverAdViewpagerBinding(@NonNull LinearLayout rootView, @NonNull View adLine,
      @NonNull RelativeLayout discoverViewpagerLayout, @NonNull CircleIndicator indicator,
      @NonNull CyclePaiViewPager viewpager) {
    this.rootView = rootView;
    this.adLine = adLine;
    this.discoverViewpagerLayout = discoverViewpagerLayout;
    this.indicator = indicator;
    this.viewpager = viewpager;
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
  public static ItemDiscoverAdViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverAdViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover_ad_viewpager, parent, false);
    // Attaching happens after inflation by adding the root to parent, so a caller passing true
    // must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverAdViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order ad_line, discover_viewpager_layout, indicator, viewpager; if both
      // indicator and viewpager are absent, only indicator is reported.
      id = R.id.ad_line;
      View adLine = ViewBindings.findChildViewById(rootView, id);
      if (adLine == null) {
        break missingId;
      }

      id = R.id.discover_viewpager_layout;
      RelativeLayout discoverViewpagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverViewpagerLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CyclePaiViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemDiscoverAdViewpagerBinding((LinearLayout) rootView, adLine,
          discoverViewpagerLayout, indicator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
