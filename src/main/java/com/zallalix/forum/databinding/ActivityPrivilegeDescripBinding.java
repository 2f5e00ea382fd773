/*
 * Gives typed access to the activity_privilege_descrip layout's root, its close image and its
 * ViewPager. Inflating passes the new root to bind, which finds both children, throws if either is
 * missing, and wraps them with the root.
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

/**
 * View binding for activity_privilege_descrip.
 */
public final class ActivityPrivilegeDescripBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the references without checks; bind is the path that verifies them first.
   */
  public ActivityPrivilegeDescripBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeDescripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilegeDescripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only supplies layout params; attaching
    // happens below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_privilege_descrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilegeDescripBinding bind(@NonNull View rootView) {
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (closeButton == null || viewPager == null) {
      throw new NullPointerException("Missing required view in activity_privilege_descrip");
    }
    // The root cast assumes the layout's top-level view is a LinearLayout; any other type throws
    // ClassCastException here.
    return new ActivityPrivilegeDescripBinding((LinearLayout) rootView, closeButton, viewPager);
  }
}
