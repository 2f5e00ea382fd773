/*
 * Binds the item_group_detail_top layout, exposing its root LinearLayout and the rl_search_bar
 * child, which is also a LinearLayout. inflate builds the tree, and bind looks up that one child
 * and throws at once if it is missing.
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

public final class ItemGroupDetailTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Resolved from R.id.rl_search_bar, so the layout must declare that id on a LinearLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout searchBar;

  public ItemGroupDetailTopBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout searchBar) {
    this.rootLayout = rootLayout;
    this.searchBar = searchBar;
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
  public static ItemGroupDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailTopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block can only be left by the return or by a break. A break leaves id set to the
    // missing view's id for the error message below.
    missingId: {
      id = R.id.rl_search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new ItemGroupDetailTopBinding((LinearLayout) rootView, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
