/*
 * Holds the views of fragment_wait_for_publish_draft: a FrameLayout root and its
 * PullRefreshRecycleView child with id pull_recyclerView. Both inflate overloads end in bind,
 * which does the only lookup. Once built, the holder's fields never change, so one binding serves
 * that view tree for as long as it lives.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentWaitForPublishDraftBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PullRefreshRecycleView pullRecyclerView;

  public FragmentWaitForPublishDraftBinding(@NonNull FrameLayout rootView,
      @NonNull PullRefreshRecycleView pullRecyclerView) {
    this.rootView = rootView;
    this.pullRecyclerView = pullRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitForPublishDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitForPublishDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wait_for_publish_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitForPublishDraftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pull_recyclerView;
      PullRefreshRecycleView pullRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; binding any other root type fails here
      // with a ClassCastException even when the child is found.
      return new FragmentWaitForPublishDraftBinding((FrameLayout) rootView, pullRecyclerView);
    }
    // Reached only when the lookup returned null; the resource name of the id left in id goes into
    // the exception text, so the message ends with pull_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
