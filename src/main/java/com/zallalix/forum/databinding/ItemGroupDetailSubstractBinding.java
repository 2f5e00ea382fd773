/*
 * Holds the root LinearLayout of item_group_detail_substract as its single bound view. inflate
 * builds the view from the layout, and bind wraps it after a null check.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class ItemGroupDetailSubstractBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public ItemGroupDetailSubstractBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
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
  public static ItemGroupDetailSubstractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailSubstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; when attachToParent is true the root is added by addView
    // instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_group_detail_substract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailSubstractBinding bind(@NonNull View rootView) {
    // Guards against a null root because the annotation gives no run-time check; the cast below
    // still throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGroupDetailSubstractBinding((LinearLayout) rootView);
  }
}
