/*
 * Holds direct references to the views of the activity_gift_list layout, whose root is a
 * FrameLayout rather than a LinearLayout. The views are a finish area, a toolbar container, a
 * title, a divider, a refresh layout and two lists. The inflate overloads create the layout and
 * pass its root to bind, which casts the root and looks up seven children in field order. bind
 * either builds the instance or throws an exception naming the first missing id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityGiftListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind sets this to the root itself, so it is the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * The two RecyclerView fields come from different ids, rv_content here and rv_gift below, and
   * swapping them in the constructor call would still compile.
   */
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final RecyclerView giftRecyclerView;

  /**
   * Found from R.id.srf_refresh; bind only looks it up and sets no refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  public ActivityGiftListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull RelativeLayout finishLayout, @NonNull RelativeLayout toolbarLayout,
      @NonNull RecyclerView contentRecyclerView, @NonNull RecyclerView giftRecyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.finishLayout = finishLayout;
    this.toolbarLayout = toolbarLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.giftRecyclerView = giftRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the addView below does the attaching, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftListBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any id is looked
      // up.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Typed as plain View, so any class of view under R.id.v_divider is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ActivityGiftListBinding((FrameLayout) rootView, rootLayout, finishLayout,
          toolbarLayout, contentRecyclerView, giftRecyclerView, refreshLayout, titleText,
          dividerView);
    }
    // Reached only by a break, e.g. with rl_finish and rl_toolbar found but R.id.rv_content
    // missing, id equals R.id.rv_content and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
