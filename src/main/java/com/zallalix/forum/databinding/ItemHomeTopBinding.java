/*
 * Binds the item_home_top layout: a root LinearLayout holding a CircleIndicator, a CycleViewPager
 * and an ad area made of a title LinearLayout, a QfRelativeLayout and a title TextView. inflate
 * produces the view tree, and bind resolves the five children one after another. It returns a
 * binding only when all five are present. The custom view types come from two widget packages, so
 * each id must sit on a view of the matching class, or the assignment in bind throws
 * ClassCastException.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.CycleViewPager;
import com.cyrofen.base.wedgit.CircleIndicator;
import com.cyrofen.base.wedgit.QfRelativeLayout;

public final class ItemHomeTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final CycleViewPager viewPager;

  @NonNull
  public final LinearLayout adTitleLayout;

  @NonNull
  public final QfRelativeLayout adLayout;

  @NonNull
  public final TextView adTitleText;

  public ItemHomeTopBinding(@NonNull LinearLayout rootLayout, @NonNull CircleIndicator indicator,
      @NonNull CycleViewPager viewPager, @NonNull LinearLayout adTitleLayout,
      @NonNull QfRelativeLayout adLayout, @NonNull TextView adTitleText) {
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.viewPager = viewPager;
    this.adTitleLayout = adTitleLayout;
    this.adLayout = adLayout;
    this.adTitleText = adTitleText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached afterwards with addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go circleIndicator, home_viewpager, ll_top_ad_title, rl_topad, tv_ad_title, and
    // the first null breaks out with id set to it. If both rl_topad and tv_ad_title were missing,
    // the message names rl_topad and tv_ad_title is never searched.
    missingId: {
      id = R.id.circleIndicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.home_viewpager;
      CycleViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ll_top_ad_title;
      LinearLayout adTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (adTitleLayout == null) {
        break missingId;
      }

      id = R.id.rl_topad;
      QfRelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView adTitleText = ViewBindings.findChildViewById(rootView, id);
      if (adTitleText == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all five children were found, so a
      // wrong root type shows up as ClassCastException here.
      return new ItemHomeTopBinding((LinearLayout) rootView, indicator, viewPager, adTitleLayout,
          adLayout, adTitleText);
    }
    // Builds the message from the full resource name of the failed id and throws
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
