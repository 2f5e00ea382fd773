/*
 * Inflates or wraps the circle-member layout, holding its root LinearLayout, a member list and a
 * title bar. inflate always ends in bind, which requires both children and throws a
 * NullPointerException naming the first absent id.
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
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;

public final class ActivityCircleMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.recyclerView rather than an id named after this field, so a missing-view
   * error for the list reads id/recyclerView.
   */
  @NonNull
  public final QfPullRefreshRecycleView memberList;

  @NonNull
  public final TitleBar titleBar;

  public ActivityCircleMemberBinding(@NonNull LinearLayout rootView,
      @NonNull QfPullRefreshRecycleView memberList, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.memberList = memberList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_member, parent, false);
    // parent must be non-null when attachToParent is true; inflation itself never attaches, the
    // addView here does.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      QfPullRefreshRecycleView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      // Checked after the list, so a layout lacking both views reports only id/recyclerView.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCircleMemberBinding((LinearLayout) rootView, memberList, titleBar);
    }
    // Only reached by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
