/*
 * Binds the views of the activity_tag_detail layout to typed final fields. inflate builds the tree
 * and optionally attaches it to a parent. bind then looks up each child by ID and throws on the
 * first one that is missing. On success, the constructor stores the root ConstraintLayout and the
 * found views, and nothing changes afterwards.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * Each field holds one view from a single inflated tree, and all fields are set only once, in the
 * constructor.
 */
public final class ActivityTagDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backTagDetail;

  @NonNull
  public final RelativeLayout rlTagDetail;

  @NonNull
  public final RecyclerView rvTagDetail;

  @NonNull
  public final ImageView shareTagDetail;

  @NonNull
  public final SwipeRefreshLayout swTagDetail;

  @NonNull
  public final TextView titleTagDetail;

  public ActivityTagDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backTagDetail, @NonNull RelativeLayout rlTagDetail,
      @NonNull RecyclerView rvTagDetail, @NonNull ImageView shareTagDetail,
      @NonNull SwipeRefreshLayout swTagDetail, @NonNull TextView titleTagDetail) {
    this.rootLayout = rootLayout;
    this.backTagDetail = backTagDetail;
    this.rlTagDetail = rlTagDetail;
    this.rvTagDetail = rvTagDetail;
    this.shareTagDetail = shareTagDetail;
    this.swTagDetail = swTagDetail;
    this.titleTagDetail = titleTagDetail;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it. The
   * inflater is given false so that the root is attached only once, in this method.
   */
  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and returns a binding once all are found. A
   * missing view leads to a NullPointerException that names it, and a view of the wrong type
   * causes a ClassCastException.
   */
  @NonNull
  public static ActivityTagDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every break skips the return and goes to the error report. At that point id still holds the
    // ID of the lookup that failed.
    missingId: {
      id = R.id.back_tag_detail;
      ImageView backTagDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backTagDetail == null) {
        break missingId;
      }

      id = R.id.rl_tag_detail;
      RelativeLayout rlTagDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTagDetail == null) {
        break missingId;
      }

      id = R.id.rv_tag_detail;
      RecyclerView rvTagDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTagDetail == null) {
        break missingId;
      }

      id = R.id.share_tag_detail;
      ImageView shareTagDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareTagDetail == null) {
        break missingId;
      }

      id = R.id.sw_tag_detail;
      SwipeRefreshLayout swTagDetail =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swTagDetail == null) {
        break missingId;
      }

      id = R.id.title_tag_detail;
      TextView titleTagDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTagDetail == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of any other type throws a
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityTagDetailBinding((ConstraintLayout) rootView, backTagDetail, rlTagDetail,
          rvTagDetail, shareTagDetail, swTagDetail, titleTagDetail);
    }
    // getResourceName turns the failed ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
