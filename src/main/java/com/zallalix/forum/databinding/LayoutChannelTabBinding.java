/*
 * Binds layout_channel_tab, whose root is itself the QFSlidingTabLayout, so no child lookups are
 * made. inflate passes the new root to bind, which checks it for null, casts it once and stores it
 * as both rootView and tabLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

public final class LayoutChannelTabBinding implements ViewBinding {
  @NonNull
  public final QFSlidingTabLayout rootView;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  public LayoutChannelTabBinding(@NonNull QFSlidingTabLayout rootView,
      @NonNull QFSlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public QFSlidingTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. The addView branch attaches on request and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_channel_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. tabLayout and rootView end up the
    // same object.
    QFSlidingTabLayout tabLayout = (QFSlidingTabLayout) rootView;

    return new LayoutChannelTabBinding((QFSlidingTabLayout) rootView, tabLayout);
  }
}
