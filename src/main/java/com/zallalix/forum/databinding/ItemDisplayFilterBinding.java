/*
 * Binds the display filter item, whose ConstraintLayout root holds a CircleImageView and a
 * TextView. Either inflate overload inflates the layout and then calls bind. bind checks for
 * imv_filter first and then tv_filter, and it builds the binding only if both are found. Otherwise
 * it throws with the name of the first missing id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDisplayFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imvFilter;

  @NonNull
  public final TextView tvFilter;

  /**
   * Keeps the given views as final fields; no null check happens here.
   */
  public ItemDisplayFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imvFilter, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.imvFilter = imvFilter;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, because no parent is passed and attaching is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplayFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives parent-based layout params without attaching; the
    // following branch adds the view only on request.
    View root = inflater.inflate(R.layout.item_display_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplayFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imv_filter;
      CircleImageView imvFilter = ViewBindings.findChildViewById(rootView, id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type fails here
      // with ClassCastException.
      return new ItemDisplayFilterBinding((ConstraintLayout) rootView, imvFilter, tvFilter);
    }
    // Turns the failing id into its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
