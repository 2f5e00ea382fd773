/*
 * Binds the filter select item, a LinearLayout root holding one TextView, ltv_theme. Both inflate
 * overloads end in bind, which finds that text view or throws with its resource name. The binding
 * is then built from the root and that view.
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

public final class ItemFilterSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ltvTheme;

  /**
   * Stores the root and text view without checking them; bind does the presence check first.
   */
  public ItemFilterSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView ltvTheme) {
    this.rootView = rootView;
    this.ltvTheme = ltvTheme;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the conditional below performs the actual attach.
    View root = inflater.inflate(R.layout.item_filter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ltv_theme;
      TextView ltvTheme = ViewBindings.findChildViewById(rootView, id);
      if (ltvTheme == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemFilterSelectBinding((LinearLayout) rootView, ltvTheme);
    }
    // There is only one lookup, so reaching this line means ltv_theme was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
