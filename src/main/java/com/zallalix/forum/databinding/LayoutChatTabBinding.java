/*
 * Binds the layout_chat_tab layout, whose root is itself the sliding tab layout, so no child
 * lookups take place. bind rejects a null root, casts it, and stores it in both fields. As a
 * result, rootTabLayout and tabLayout always refer to the same view.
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

public final class LayoutChatTabBinding implements ViewBinding {
  @NonNull
  public final QFSlidingTabLayout rootTabLayout;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  public LayoutChatTabBinding(@NonNull QFSlidingTabLayout rootTabLayout,
      @NonNull QFSlidingTabLayout tabLayout) {
    this.rootTabLayout = rootTabLayout;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public QFSlidingTabLayout getRootTabLayout() {
    return rootTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootTabLayout;
  }

  @NonNull
  public static LayoutChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTabBinding bind(@NonNull View rootView) {
    // Casting null succeeds without error, so without this check null would be stored in both
    // non-null fields. The null case is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    QFSlidingTabLayout tabLayout = (QFSlidingTabLayout) rootView;

    return new LayoutChatTabBinding((QFSlidingTabLayout) rootView, tabLayout);
  }
}
