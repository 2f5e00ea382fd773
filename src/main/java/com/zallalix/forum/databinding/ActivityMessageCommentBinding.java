/*
 * Binds R.layout.activity_message_comment to typed final references for eleven views: the root, a
 * list inside a SwipeRefreshLayout, a toolbar, two text views, several containers and a plain View
 * named zhezhao. inflate builds the tree and passes it to bind. bind uses the root itself as
 * llBackLayout, looks up the other nine children by id in order, and either returns the complete
 * binding or throws, naming the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityMessageCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBackLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClean;

  @NonNull
  public final LinearLayout rlFinish;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View zhezhao;

  public ActivityMessageCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlClean, @NonNull LinearLayout rlFinish,
      @NonNull RelativeLayout rlTop, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvChooseTime, @NonNull TextView tvTip,
      @NonNull View zhezhao) {
    this.rootView = rootView;
    this.llBackLayout = llBackLayout;
    this.recyclerView = recyclerView;
    this.rlClean = rlClean;
    this.rlFinish = rlFinish;
    this.rlTop = rlTop;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolbar = toolbar;
    this.tvChooseTime = tvChooseTime;
    this.tvTip = tvTip;
    this.zhezhao = zhezhao;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only provides layout params, then added by hand.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as llBackLayout and is cast before any id is assigned. A root that is not
      // a LinearLayout fails with ClassCastException instead of the missing-view message.
      LinearLayout llBackLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_clean;
      RelativeLayout rlClean = ViewBindings.findChildViewById(rootView, id);
      if (rlClean == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      // rl_finish is read as a LinearLayout, matching the field type. The layout must declare that
      // id on a LinearLayout, or this assignment throws ClassCastException.
      LinearLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      TextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.zhezhao;
      // zhezhao is held as a plain View, so any view type with that id satisfies the lookup.
      View zhezhao = ViewBindings.findChildViewById(rootView, id);
      if (zhezhao == null) {
        break missingId;
      }

      return new ActivityMessageCommentBinding((LinearLayout) rootView, llBackLayout, recyclerView,
          rlClean, rlFinish, rlTop, swiperefreshlayout, toolbar, tvChooseTime, tvTip, zhezhao);
    }
    // Checks stop at the first gap, so a layout missing both tv_tip and zhezhao reports only
    // tv_tip, and the message ends with id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
