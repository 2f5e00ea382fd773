/*
 * Wraps the fragment_channel_column_topic_child layout, whose root is itself a ChildRecyclerView,
 * so there are no child views to look up. Both inflate overloads end in bind, which casts the root
 * once and stores that one instance in both fields.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.floatrecyclerview.ChildRecyclerView;

public final class FragmentChannelColumnTopicChildBinding implements ViewBinding {
  @NonNull
  public final ChildRecyclerView rootView;

  @NonNull
  public final ChildRecyclerView childRecyclerView;

  public FragmentChannelColumnTopicChildBinding(@NonNull ChildRecyclerView rootView,
      @NonNull ChildRecyclerView childRecyclerView) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
  }

  @Override
  @NonNull
  public ChildRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelColumnTopicChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelColumnTopicChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so bind always gets the layout root
    // rather than the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_channel_column_topic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelColumnTopicChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object backs rootView and childRecyclerView; a root of another type fails here with
    // ClassCastException.
    ChildRecyclerView childRecyclerView = (ChildRecyclerView) rootView;

    return new FragmentChannelColumnTopicChildBinding((ChildRecyclerView) rootView,
        childRecyclerView);
  }
}
