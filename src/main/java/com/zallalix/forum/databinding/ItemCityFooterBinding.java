/*
 * Gives typed access to the item_city_footer layout: a FrameLayout root plus a LinearLayout, a
 * ProgressBar and a TextView inside it. Both inflate overloads end in bind. bind finds the three
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Otherwise it returns a binding whose fields are all filled.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemCityFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ProgressBar proFooter;

  @NonNull
  public final TextView tvFooterNocity;

  public ItemCityFooterBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout llFooter,
      @NonNull ProgressBar proFooter, @NonNull TextView tvFooterNocity) {
    this.rootLayout = rootLayout;
    this.llFooter = llFooter;
    this.proFooter = proFooter;
    this.tvFooterNocity = tvFooterNocity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCityFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no LayoutParams come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the footer root itself, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_city_footer, parent, false);
    // addView is called on parent without a check, so attachToParent set to true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of item_city_footer; any other root type throws
   * ClassCastException in the return below.
   */
  @NonNull
  public static ItemCityFooterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Left by break at the first missing child; the code after the block reports whichever id was
    // assigned last.
    missingId: {
      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.pro_footer;
      ProgressBar proFooter = ViewBindings.findChildViewById(rootView, id);
      if (proFooter == null) {
        break missingId;
      }

      // If ll_footer and pro_footer are found but this lookup misses, id holds
      // R.id.tv_footer_nocity, and the message names that view.
      id = R.id.tv_footer_nocity;
      TextView tvFooterNocity = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterNocity == null) {
        break missingId;
      }

      // Reached only after all three lookups found their views.
      return new ItemCityFooterBinding((FrameLayout) rootView, llFooter, proFooter, tvFooterNocity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
