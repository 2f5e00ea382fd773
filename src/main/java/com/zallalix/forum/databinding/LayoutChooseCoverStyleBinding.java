/*
 * Binds the layout_choose_cover_style layout: a RelativeLayout root and one required RecyclerView.
 * inflate builds the tree and hands its root to bind. bind finds the list and wraps both views, or
 * throws a NullPointerException carrying the resource name of the id it could not find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutChooseCoverStyleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * This field is filled from the id recycleview_choose_style, whose spelling differs from the
   * field name, so searching the layout for the field name will not find that id.
   */
  @NonNull
  public final RecyclerView recyclerViewChooseStyle;

  public LayoutChooseCoverStyleBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView recyclerViewChooseStyle) {
    this.rootLayout = rootLayout;
    this.recyclerViewChooseStyle = recyclerViewChooseStyle;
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
  public static LayoutChooseCoverStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseCoverStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_choose_cover_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseCoverStyleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing list breaks out of this block with id still holding
    // R.id.recycleview_choose_style.
    missingId: {
      id = R.id.recycleview_choose_style;
      RecyclerView recyclerViewChooseStyle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChooseStyle == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a root of the wrong type throws
      // ClassCastException here.
      return new LayoutChooseCoverStyleBinding((RelativeLayout) rootView, recyclerViewChooseStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
