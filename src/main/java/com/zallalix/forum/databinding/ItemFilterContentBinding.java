/*
 * Binds the filter content item: a LinearLayout root with a RecyclerView, rv_select, and a
 * TextView, tv_classify_name. The inflate overloads inflate the layout and call bind. bind looks
 * up rv_select first and tv_classify_name second, and builds the binding only when both exist. If
 * either is absent, it throws with the name of the first missing id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemFilterContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final TextView tvClassifyName;

  /**
   * Accepts the resolved views as they are; only bind checks them for presence.
   */
  public ItemFilterContentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSelect,
      @NonNull TextView tvClassifyName) {
    this.rootView = rootView;
    this.rvSelect = rvSelect;
    this.tvClassifyName = tvClassifyName;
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
  public static ItemFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root because neither a parent nor attaching is requested.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root explicitly keeps attaching under the
    // caller's control.
    View root = inflater.inflate(R.layout.item_filter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tv_classify_name;
      TextView tvClassifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException here.
      return new ItemFilterContentBinding((LinearLayout) rootView, rvSelect, tvClassifyName);
    }
    // For example, when rv_select is missing, the break skips the second lookup, so the message
    // names rv_select even if tv_classify_name is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
