/*
 * Wraps the fragment_dang_zhi_bu_child layout, whose whole content is a single
 * QfPullRefreshRecycleView serving as the root. bind does no child lookups: it rejects a null view
 * with a NullPointerException, casts the view, and stores that one object as both rootView and
 * recyclerView.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

public final class FragmentDangZhiBuChildBinding implements ViewBinding {
  @NonNull
  public final QfPullRefreshRecycleView rootView;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  public FragmentDangZhiBuChildBinding(@NonNull QfPullRefreshRecycleView rootView,
      @NonNull QfPullRefreshRecycleView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public QfPullRefreshRecycleView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDangZhiBuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDangZhiBuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dang_zhi_bu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDangZhiBuChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; there is no id to report because
    // the root itself is the list.
    QfPullRefreshRecycleView recyclerView = (QfPullRefreshRecycleView) rootView;

    return new FragmentDangZhiBuChildBinding((QfPullRefreshRecycleView) rootView, recyclerView);
  }
}
