/*
 * Binds the layout_choose_filter layout: a ConstraintLayout root holding a FrameLayout under
 * fl_down and a RecyclerView under recyclerView. inflate builds the tree and passes its root to
 * bind. bind looks up the two children in that order and constructs the binding only if both
 * exist. Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutChooseFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flDown;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutChooseFilterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flDown, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.flDown = flDown;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChooseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Inflation never attaches, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_choose_filter, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // fl_down is checked first, so if both views are missing the message names fl_down and never
      // recyclerView.
      id = R.id.fl_down;
      FrameLayout flDown = ViewBindings.findChildViewById(rootView, id);
      if (flDown == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutChooseFilterBinding((ConstraintLayout) rootView, flDown, recyclerView);
    }
    // This line is reached only through a break, so id is the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
