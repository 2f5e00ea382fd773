/*
 * Wraps the infoflow_comment layout, a LinearLayout root holding one RecyclerView with id
 * rv_video_list. inflate builds the tree, and bind fetches that child, throwing a
 * NullPointerException with its resource name when it is absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class InfoflowCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideoList;

  private InfoflowCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideoList) {
    this.rootView = rootView;
    this.rvVideoList = rvVideoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoflowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoflowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root. Setting
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.infoflow_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoflowCommentBinding bind(@NonNull View rootView) {
    // The assignment casts the result, so a view with this id that is not a RecyclerView throws
    // ClassCastException instead of the missing-view error.
    RecyclerView rvVideoList = rootView.findViewById(R.id.rv_video_list);
    if (rvVideoList == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rv_video_list)));
    }

    return new InfoflowCommentBinding((LinearLayout) rootView, rvVideoList);
  }
}
