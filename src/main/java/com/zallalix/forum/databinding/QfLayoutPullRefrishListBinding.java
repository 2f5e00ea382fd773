/*
 * Binds the qf_layout_pull_refrish_list layout, whose LinearLayout root holds a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the view tree, adds it to the parent only on request, and
 * passes the root to bind. bind looks up both children by id and returns a binding that holds them
 * with the root, so callers use the fields instead of calling findViewById again.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class QfLayoutPullRefrishListBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns; bind casts it to LinearLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecycleviewList;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  public QfLayoutPullRefrishListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecycleviewList,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.rvRecycleviewList = rvRecycleviewList;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutPullRefrishListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree has no parent and gets no layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutPullRefrishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens as a separate step below; a
    // non-null parent still supplies layout parameters. When attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.qf_layout_pull_refrish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutPullRefrishListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_recycleview_list;
      RecyclerView rvRecycleviewList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycleviewList == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      return new QfLayoutPullRefrishListBinding((LinearLayout) rootView, rvRecycleviewList,
          swiperefreshlayout);
    }
    // Because id still holds the last id tried, the message names the first missing view. For
    // example, if both children are absent, it reads "Missing required view with ID: " followed by
    // a package:id/rv_recycleview_list name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
