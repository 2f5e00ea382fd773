/*
 * Gives typed references to the views of the fragment_home_special_topic layout, whose root is a
 * QFSwipeRefreshLayout. The inflate overloads inflate the layout and pass the root to bind. bind
 * requires a parent_recyclerview child and throws a NullPointerException naming that id if it is
 * missing. It then uses the root for both rootView and swiperefreshlayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QFSwipeRefreshLayout;
import com.zallalix.forum.wedgit.floatrecyclerview.ParentRecyclerView;

public final class FragmentHomeSpecialTopicBinding implements ViewBinding {
  @NonNull
  public final QFSwipeRefreshLayout rootView;

  @NonNull
  public final ParentRecyclerView parentRecyclerview;

  /**
   * Same object as rootView, as bind passes the cast root for both parameters.
   */
  @NonNull
  public final QFSwipeRefreshLayout swiperefreshlayout;

  public FragmentHomeSpecialTopicBinding(@NonNull QFSwipeRefreshLayout rootView,
      @NonNull ParentRecyclerView parentRecyclerview,
      @NonNull QFSwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.parentRecyclerview = parentRecyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public QFSwipeRefreshLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSpecialTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSpecialTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because inflate is told not to attach; attachToParent true
    // then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_special_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSpecialTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The child is typed as ParentRecyclerView, so the view with this id must be that class or a
      // subclass.
      id = R.id.parent_recyclerview;
      ParentRecyclerView parentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (parentRecyclerview == null) {
        break missingId;
      }

      // The refresh layout is the root, so it is cast instead of looked up; a root of another type
      // fails with ClassCastException after the child lookup has succeeded.
      QFSwipeRefreshLayout swiperefreshlayout = (QFSwipeRefreshLayout) rootView;

      return new FragmentHomeSpecialTopicBinding((QFSwipeRefreshLayout) rootView, parentRecyclerview,
          swiperefreshlayout);
    }
    // Reached only when parent_recyclerview is missing, so id always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
