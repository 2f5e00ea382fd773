/*
 * Binds the discover grid item: a LinearLayout root with a name TextView, a RecyclerView and two
 * divider views. Inflation goes through the inflate overloads into bind, which resolves the
 * children in the order name, recyclerView, view_top_divider, view_top_divider_line. A binding is
 * created only when all four are present. The first absent id ends the lookups, and the exception
 * message carries that id's resource name.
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

public final class ItemDiscoverGridviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewTopDivider;

  @NonNull
  public final View viewTopDividerLine;

  /**
   * Assigns the views unchecked; presence is established in bind before this is called.
   */
  public ItemDiscoverGridviewBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull RecyclerView recyclerView, @NonNull View viewTopDivider,
      @NonNull View viewTopDividerLine) {
    this.rootView = rootView;
    this.name = name;
    this.recyclerView = recyclerView;
    this.viewTopDivider = viewTopDivider;
    this.viewTopDividerLine = viewTopDividerLine;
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
  public static ItemDiscoverGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the root is attached at most
    // once, and only when asked.
    View root = inflater.inflate(R.layout.item_discover_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverGridviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The two divider views are typed only as View because nothing beyond the View API is
      // exposed for them.
      id = R.id.view_top_divider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      id = R.id.view_top_divider_line;
      View viewTopDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDividerLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemDiscoverGridviewBinding((LinearLayout) rootView, name, recyclerView,
          viewTopDivider, viewTopDividerLine);
    }
    // id still holds the last id tried, which is the one that returned null; for example, a layout
    // lacking only view_top_divider_line reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
