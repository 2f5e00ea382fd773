/*
 * Binds the focus_indicator layout, whose root is a FocusIndicatorRotateLayout holding a child
 * with the id focus_view. bind casts the root once and stores it under both rootView and
 * rotateLayout, so the two fields refer to the same object. Only focus_view is looked up by id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.livelib.view.FocusIndicatorRotateLayout;

public final class FocusIndicatorBinding implements ViewBinding {
  @NonNull
  public final FocusIndicatorRotateLayout rootView;

  @NonNull
  public final FocusIndicatorRotateLayout rotateLayout;

  @NonNull
  public final View focusView;

  public FocusIndicatorBinding(@NonNull FocusIndicatorRotateLayout rootView,
      @NonNull FocusIndicatorRotateLayout rotateLayout, @NonNull View focusView) {
    this.rootView = rootView;
    this.rotateLayout = rotateLayout;
    this.focusView = focusView;
  }

  @NonNull
  public FocusIndicatorRotateLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.focus_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusIndicatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root of another type throws
      // ClassCastException here rather than the NullPointerException below. The missing-id code is
      // reached only through the focus_view lookup, which sets id first.
      FocusIndicatorRotateLayout rotateLayout = (FocusIndicatorRotateLayout) rootView;

      id = R.id.focus_view;
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      return new FocusIndicatorBinding((FocusIndicatorRotateLayout) rootView, rotateLayout,
          focusView);
    }
    // Reached only when focus_view is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
