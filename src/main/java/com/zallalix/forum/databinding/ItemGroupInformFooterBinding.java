/*
 * Binds the item_group_inform_footer layout, exposing the FrameLayout root, the ll_footer
 * LinearLayout and the pro_footer ProgressBar. inflate builds the tree, and bind resolves both
 * children before constructing the binding, throwing if either one is missing.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemGroupInformFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  public ItemGroupInformFooterBinding(@NonNull FrameLayout rootLayout,
      @NonNull LinearLayout footerLayout, @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGroupInformFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInformFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done separately below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_group_inform_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInformFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_footer is searched first, so when both children are missing the error names ll_footer.
      // pro_footer is only searched after ll_footer was found.
      id = R.id.ll_footer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.pro_footer;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, unlike the bindings in this package whose root is a
      // LinearLayout, so another root type throws ClassCastException.
      return new ItemGroupInformFooterBinding((FrameLayout) rootView, footerLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
