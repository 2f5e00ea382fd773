/*
 * Binds the layout_channel_tabs layout, whose root is a RelativeLayout, to final, typed fields.
 * inflate builds the tree, using the parent only as a source of layout params, optionally attaches
 * it, and then passes the root to bind. bind looks up six child ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The root is exposed twice, as
 * rootLayout and rootContainer, and both refer to the same object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

public final class LayoutChannelTabsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivPop;

  @NonNull
  public final ImageView ivPopFashion;

  @NonNull
  public final ImageView ivPopFresh;

  /**
   * This field is not looked up by id. bind fills it by casting the root, so it always refers to
   * the same view as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout rlCrossButton;

  @NonNull
  public final FrameLayout rlTabRight;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  public LayoutChannelTabsBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ivPop,
      @NonNull ImageView ivPopFashion, @NonNull ImageView ivPopFresh,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout rlCrossButton,
      @NonNull FrameLayout rlTabRight, @NonNull QFSlidingTabLayout tabLayout) {
    this.rootLayout = rootLayout;
    this.ivPop = ivPop;
    this.ivPopFashion = ivPopFashion;
    this.ivPopFresh = ivPopFresh;
    this.rootContainer = rootContainer;
    this.rlCrossButton = rlCrossButton;
    this.rlTabRight = rlTabRight;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChannelTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root to parent. Attaching is done below so that the returned
    // root is the layout's own root.
    View root = inflater.inflate(R.layout.layout_channel_tabs, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because of this lookup order, when several views are missing only the earliest id is
      // reported. With iv_pop_fresh and tabLayout both absent, the message names iv_pop_fresh.
      id = R.id.iv_pop;
      ImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.iv_pop_fashion;
      ImageView ivPopFashion = ViewBindings.findChildViewById(rootView, id);
      if (ivPopFashion == null) {
        break missingId;
      }

      id = R.id.iv_pop_fresh;
      ImageView ivPopFresh = ViewBindings.findChildViewById(rootView, id);
      if (ivPopFresh == null) {
        break missingId;
      }

      // This cast runs after the three image views are found but before the remaining lookups. A
      // root of the wrong type therefore throws ClassCastException before a missing
      // rl_cross_button, rl_tab_right or tabLayout can be reported.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_cross_button;
      RelativeLayout rlCrossButton = ViewBindings.findChildViewById(rootView, id);
      if (rlCrossButton == null) {
        break missingId;
      }

      id = R.id.rl_tab_right;
      FrameLayout rlTabRight = ViewBindings.findChildViewById(rootView, id);
      if (rlTabRight == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The view found under this id must be the sliding tab layout class, or the assignment
      // throws ClassCastException.
      QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LayoutChannelTabsBinding((RelativeLayout) rootView, ivPop, ivPopFashion,
          ivPopFresh, rootContainer, rlCrossButton, rlTabRight, tabLayout);
    }
    // This line is reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
