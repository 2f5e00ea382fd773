/*
 * Wraps the item_special_topic_top layout, a LinearLayout holding a divider view and a
 * CustomRecyclerView, giving typed access to both. inflate creates the root and passes it to bind.
 * bind finds divider_module and then rv_content and throws with the name of the first one absent.
 * It builds the binding only once both are found.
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
import com.cyrofen.base.wedgit.CustomRecyclerView;

public final class ItemSpecialTopicTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomRecyclerView recyclerView;

  public ItemSpecialTopicTopBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull CustomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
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
  public static ItemSpecialTopicTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTopicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params and is not attached, so the root itself is returned
    // and reaches bind.
    View root = inflater.inflate(R.layout.item_special_topic_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTopicTopBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The divider field comes from divider_module and recyclerView from rv_content; since
      // divider_module is searched first, it is the one named when both are missing.
      id = R.id.divider_module;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // The result is assigned to CustomRecyclerView, so a view with this id of another type
      // throws ClassCastException here rather than being reported as missing.
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemSpecialTopicTopBinding((LinearLayout) rootView, divider, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
