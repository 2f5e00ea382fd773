/*
 * Wraps the activity_dang_zhi_bu layout, whose root is a single FrameLayout with no child views
 * bound. bind checks the root for null, casts it and stores the same object in both fields, so
 * rootFrameLayout and getRoot always refer to one view.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class ActivityDangZhiBuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrameLayout;

  public ActivityDangZhiBuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrameLayout) {
    this.rootView = rootView;
    this.rootFrameLayout = rootFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDangZhiBuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDangZhiBuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dang_zhi_bu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDangZhiBuBinding bind(@NonNull View rootView) {
    // There are no child lookups here to fail first, so the root is checked for null directly, and
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the only view bound; a root of another type throws ClassCastException
    // here.
    FrameLayout rootFrameLayout = (FrameLayout) rootView;

    return new ActivityDangZhiBuBinding((FrameLayout) rootView, rootFrameLayout);
  }
}
