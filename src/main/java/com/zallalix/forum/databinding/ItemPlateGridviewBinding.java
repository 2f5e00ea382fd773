/*
 * Wraps the item_plate_gridview layout, whose root is itself a SquareGridView, so no child lookups
 * are needed. Both inflate overloads end in bind, which casts the root and stores that one object
 * in both fields.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.SquareGridView;

public final class ItemPlateGridviewBinding implements ViewBinding {
  @NonNull
  public final SquareGridView rootGridView;

  /**
   * Same object as rootGridView, because bind passes the one cast root for both.
   */
  @NonNull
  public final SquareGridView gridView;

  public ItemPlateGridviewBinding(@NonNull SquareGridView rootGridView,
      @NonNull SquareGridView gridView) {
    this.rootGridView = rootGridView;
    this.gridView = gridView;
  }

  @NonNull
  public SquareGridView getRootGridView() {
    return rootGridView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootGridView;
  }

  @NonNull
  public static ItemPlateGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params from it. Attaching is done by
    // hand so that bind gets the inflated root rather than the parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_plate_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGridviewBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView. A root that is not a SquareGridView
    // fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SquareGridView gridView = (SquareGridView) rootView;

    return new ItemPlateGridviewBinding((SquareGridView) rootView, gridView);
  }
}
