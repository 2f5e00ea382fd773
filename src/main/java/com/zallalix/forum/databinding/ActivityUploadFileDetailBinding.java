/*
 * Wraps the activity_upload_file_detail layout, exposing its root LinearLayout and six child views
 * as final fields. Both inflate methods pass the inflated root to bind, and bind can also take an
 * existing tree. bind searches the six ids in a fixed order and either builds the instance or
 * throws naming the first id it could not find. The constructor sets every field once.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityUploadFileDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns without checks; bind guarantees every argument was found before calling this.
   */
  public ActivityUploadFileDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlFinish, @NonNull RecyclerView rvList,
      @NonNull Toolbar toolBar, @NonNull TextView tvClean, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.rlFinish = rlFinish;
    this.rvList = rvList;
    this.toolBar = toolBar;
    this.tvClean = tvClean;
    this.tvTitle = tvTitle;
  }

  /**
   * Typed form of getRoot for callers that need LinearLayout methods.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUploadFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only shapes the root's layout params, and
    // attachment happens just below.
    View root = inflater.inflate(R.layout.activity_upload_file_detail, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadFileDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run iv_back, rl_finish, rv_list, tool_bar, tv_clean, tv_title; the first null exits
    // here, so if rv_list is missing, tool_bar, tv_clean and tv_title are never searched and id
    // stays R.id.rv_list.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityUploadFileDetailBinding((LinearLayout) rootView, ivBack, rlFinish, rvList,
          toolBar, tvClean, tvTitle);
    }
    // Only reached after a break; the recorded id becomes its full resource name, so the error
    // names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
