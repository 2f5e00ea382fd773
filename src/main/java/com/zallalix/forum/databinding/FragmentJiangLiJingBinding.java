/*
 * Wraps the fragment_jiang_li_jing layout, whose only bound view is its PullRefreshRecycleView
 * root. bind needs no child lookups: it checks for null and casts the root, so rootView and
 * recyclerView end up as the same object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentJiangLiJingBinding implements ViewBinding {
  @NonNull
  public final PullRefreshRecycleView rootView;

  @NonNull
  public final PullRefreshRecycleView recyclerView;

  public FragmentJiangLiJingBinding(@NonNull PullRefreshRecycleView rootView,
      @NonNull PullRefreshRecycleView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public PullRefreshRecycleView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJiangLiJingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJiangLiJingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so bind receives the inflated root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_jiang_li_jing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJiangLiJingBinding bind(@NonNull View rootView) {
    // There is no child id to report here, so a null root throws with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    PullRefreshRecycleView recyclerView = (PullRefreshRecycleView) rootView;

    return new FragmentJiangLiJingBinding((PullRefreshRecycleView) rootView, recyclerView);
  }
}
