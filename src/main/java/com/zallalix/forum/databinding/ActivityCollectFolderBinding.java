/*
 * Inflates or wraps the collect-folder layout, holding its root LinearLayout, two RelativeLayouts,
 * a SwipeRefreshLayout, a title text view and a swipeable recycler list. Both inflate overloads
 * finish in bind, which looks up five children in order and throws a NullPointerException naming
 * the first missing id. The root is stored twice, as rootView and rootLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityCollectFolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout collRl;

  @NonNull
  public final SwipeRefreshLayout collSwiperefreshlayout;

  @NonNull
  public final TextView collTitle;

  @NonNull
  public final SwipeRecyclerView listView;

  /**
   * Same object as rootView: bind takes it from the root rather than by id lookup, so it can never
   * cause a missing-view error.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  public ActivityCollectFolderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout collRl, @NonNull SwipeRefreshLayout collSwiperefreshlayout,
      @NonNull TextView collTitle, @NonNull SwipeRecyclerView listView,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.collRl = collRl;
    this.collSwiperefreshlayout = collSwiperefreshlayout;
    this.collTitle = collTitle;
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attaching,
    // when asked, happens in the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collect_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectFolderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check breaks out id identifies that view;
    // with coll_rl present but coll_swiperefreshlayout missing, the message ends in
    // id/coll_swiperefreshlayout.
    missingId: {
      id = R.id.coll_rl;
      RelativeLayout collRl = ViewBindings.findChildViewById(rootView, id);
      if (collRl == null) {
        break missingId;
      }

      id = R.id.coll_swiperefreshlayout;
      SwipeRefreshLayout collSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (collSwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.coll_title;
      TextView collTitle = ViewBindings.findChildViewById(rootView, id);
      if (collTitle == null) {
        break missingId;
      }

      id = R.id.listView;
      SwipeRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Unchecked cast taken between lookups: a root that is not a LinearLayout throws
      // ClassCastException here, after four successful lookups and before rl_finish is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      return new ActivityCollectFolderBinding((LinearLayout) rootView, collRl,
          collSwiperefreshlayout, collTitle, listView, rootLayout, rlFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
