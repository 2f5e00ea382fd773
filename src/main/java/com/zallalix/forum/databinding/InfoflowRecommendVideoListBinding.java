/*
 * Wraps the infoflow_recommend_video_list layout, a LinearLayout root with a RecyclerView and a
 * title TextView. inflate builds the tree and bind looks up both children by id. A missing one
 * stops bind with a NullPointerException naming it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class InfoflowRecommendVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView title;

  private InfoflowRecommendVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideoList, @NonNull TextView title) {
    this.rootView = rootView;
    this.rvVideoList = rvVideoList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoflowRecommendVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoflowRecommendVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root. parent supplies only layout
    // params unless attachToParent adds the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.infoflow_recommend_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoflowRecommendVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // rv_video_list is checked before title, so if both are missing the message names
    // rv_video_list.
    missingId: {
      id = R.id.rv_video_list;
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass and throws ClassCastException if the root
      // is not a LinearLayout.
      return new InfoflowRecommendVideoListBinding((LinearLayout) rootView, rvVideoList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
