/*
 * Binds the circle_task_progress layout: a RelativeLayout root holding three ImageViews, a
 * LottieAnimationView, a PreviewProgress and a progress TextView. inflate creates the tree from
 * the layout resource, optionally attaches it to a parent, and passes the root to bind. bind finds
 * the six children by id, one after another. It either returns a binding with all of them or
 * throws a NullPointerException naming the first id that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.previewredpacket.PreviewProgress;

public final class CircleTaskProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivForMoney;

  @NonNull
  public final ImageView ivNoOpenBg;

  @NonNull
  public final ImageView ivOpenBg;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final PreviewProgress previewProgress;

  /**
   * This refers to the same RelativeLayout as rootView; bind assigns the root to both, so no
   * separate child fills this role.
   */
  @NonNull
  public final RelativeLayout rootViewPortfolio;

  @NonNull
  public final TextView tvProgress;

  public CircleTaskProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivForMoney,
      @NonNull ImageView ivNoOpenBg, @NonNull ImageView ivOpenBg,
      @NonNull LottieAnimationView lottie, @NonNull PreviewProgress previewProgress,
      @NonNull RelativeLayout rootViewPortfolio, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivForMoney = ivForMoney;
    this.ivNoOpenBg = ivNoOpenBg;
    this.ivOpenBg = ivOpenBg;
    this.lottie = lottie;
    this.previewProgress = previewProgress;
    this.rootViewPortfolio = rootViewPortfolio;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_task_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTaskProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_for_money;
      ImageView ivForMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivForMoney == null) {
        break missingId;
      }

      id = R.id.iv_no_open_bg;
      ImageView ivNoOpenBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoOpenBg == null) {
        break missingId;
      }

      id = R.id.iv_open_bg;
      ImageView ivOpenBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenBg == null) {
        break missingId;
      }

      // LottieAnimationView comes from the Lottie library; like the other children it is required,
      // so the layout must declare it under R.id.lottie.
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.previewProgress;
      PreviewProgress previewProgress = ViewBindings.findChildViewById(rootView, id);
      if (previewProgress == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by id, so this step cannot break out of the block;
      // id still holds R.id.previewProgress until the next step reassigns it.
      RelativeLayout rootViewPortfolio = (RelativeLayout) rootView;

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as rootViewPortfolio.
      return new CircleTaskProgressBinding((RelativeLayout) rootView, ivForMoney, ivNoOpenBg,
          ivOpenBg, lottie, previewProgress, rootViewPortfolio, tvProgress);
    }
    // Reached only through a break; for example, a layout without tv_progress arrives here with id
    // equal to R.id.tv_progress after the first five lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
