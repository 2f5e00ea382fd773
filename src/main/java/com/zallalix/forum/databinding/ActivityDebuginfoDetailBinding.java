/*
 * Binds the activity_debuginfo_detail layout to four required children under a LinearLayout root:
 * a RelativeLayout, a RecyclerView, a toolbar and a title text. inflate builds the tree and hands
 * its root to bind. bind checks each id in turn and throws a NullPointerException naming the first
 * one absent, so a returned binding never holds a null view.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityDebuginfoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinishDebuginfoDetail;

  @NonNull
  public final RecyclerView rvDebuginfoDetail;

  @NonNull
  public final Toolbar toolBarDebuginfoDetail;

  @NonNull
  public final TextView tvTitleDebuginfoDetail;

  /**
   * Assigns references only; bind is the path that ensures the views are non-null and come from
   * one tree.
   */
  public ActivityDebuginfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFinishDebuginfoDetail, @NonNull RecyclerView rvDebuginfoDetail,
      @NonNull Toolbar toolBarDebuginfoDetail, @NonNull TextView tvTitleDebuginfoDetail) {
    this.rootView = rootView;
    this.rlFinishDebuginfoDetail = rlFinishDebuginfoDetail;
    this.rvDebuginfoDetail = rvDebuginfoDetail;
    this.toolBarDebuginfoDetail = toolBarDebuginfoDetail;
    this.tvTitleDebuginfoDetail = tvTitleDebuginfoDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done by addView
    // below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debuginfo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_finish_debuginfo_detail;
      RelativeLayout rlFinishDebuginfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishDebuginfoDetail == null) {
        break missingId;
      }

      id = R.id.rv_debuginfo_detail;
      // Typed as RecyclerView by this assignment, so a view with this id but of another class
      // throws ClassCastException instead of reaching the null check.
      RecyclerView rvDebuginfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDebuginfoDetail == null) {
        break missingId;
      }

      id = R.id.tool_bar_debuginfo_detail;
      Toolbar toolBarDebuginfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolBarDebuginfoDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_debuginfo_detail;
      TextView tvTitleDebuginfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDebuginfoDetail == null) {
        break missingId;
      }

      return new ActivityDebuginfoDetailBinding((LinearLayout) rootView,
          rlFinishDebuginfoDetail, rvDebuginfoDetail, toolBarDebuginfoDetail,
          tvTitleDebuginfoDetail);
    }
    // With rv_debuginfo_detail absent, id is still R.id.rv_debuginfo_detail here, and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
