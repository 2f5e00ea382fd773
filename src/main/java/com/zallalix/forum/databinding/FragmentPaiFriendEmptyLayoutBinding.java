/*
 * Wraps the fragment_pai_friend_empty_layout layout, which needs one child, mark_topic, under a
 * LinearLayout root. inflate builds the tree, and bind checks for that child before storing both.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class FragmentPaiFriendEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View markTopic;

  private FragmentPaiFriendEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View markTopic) {
    this.rootView = rootView;
    this.markTopic = markTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiFriendEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiFriendEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pai_friend_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiFriendEmptyLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup no id tracking is needed, and the throw names mark_topic directly. The
    // child is typed as a plain View, so any view class with that id is accepted.
    View markTopic = rootView.findViewById(R.id.mark_topic);
    if (markTopic == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.mark_topic)));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FragmentPaiFriendEmptyLayoutBinding((LinearLayout) rootView, markTopic);
  }
}
