/*
 * Keeps typed references to the live top bar's five child views, plus its LinearLayout root. It is
 * used on its own through inflate or bind, and also by LayoutStartliveProcessingBinding.bind,
 * which calls bind here on its layout_top child. A view missing here therefore also surfaces as an
 * exception from that outer bind. Lookups run in declaration order, and the first missing ID ends
 * bind with a NullPointerException that names it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * Binds the top bar of a running live: the host's avatar and name, the duration, the popularity and the gift board.
 */
public final class LayoutTopStartliveProcessingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMasterTopStartliveProcessing;

  @NonNull
  public final RecyclerView rvGiftTopStartliveProcessing;

  @NonNull
  public final TextView tvDurationTopStartliveProcessing;

  @NonNull
  public final TextView tvLeaderboardTopStartliveProcessing;

  @NonNull
  public final TextView tvNameTopStartliveProcessing;

  public LayoutTopStartliveProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMasterTopStartliveProcessing,
      @NonNull RecyclerView rvGiftTopStartliveProcessing,
      @NonNull TextView tvDurationTopStartliveProcessing,
      @NonNull TextView tvLeaderboardTopStartliveProcessing,
      @NonNull TextView tvNameTopStartliveProcessing) {
    this.rootView = rootView;
    this.ivMasterTopStartliveProcessing = ivMasterTopStartliveProcessing;
    this.rvGiftTopStartliveProcessing = rvGiftTopStartliveProcessing;
    this.tvDurationTopStartliveProcessing = tvDurationTopStartliveProcessing;
    this.tvLeaderboardTopStartliveProcessing = tvLeaderboardTopStartliveProcessing;
    this.tvNameTopStartliveProcessing = tvNameTopStartliveProcessing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the parent only lends layout
    // parameters. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_top_startlive_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopStartliveProcessingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup breaks out of the block, id names the view
    // that was missing.
    missingId: {
      id = R.id.iv_master_top_startlive_processing;
      ImageView ivMasterTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivMasterTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.rv_gift_top_startlive_processing;
      RecyclerView rvGiftTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_duration_top_startlive_processing;
      TextView tvDurationTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_top_startlive_processing;
      TextView tvLeaderboardTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_name_top_startlive_processing;
      TextView tvNameTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTopStartliveProcessing == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Passing any other root type, such as the outer
      // overlay's FrameLayout, fails with ClassCastException, so bind must receive the top bar's
      // own root.
      return new LayoutTopStartliveProcessingBinding((LinearLayout) rootView, ivMasterTopStartliveProcessing, rvGiftTopStartliveProcessing, tvDurationTopStartliveProcessing, tvLeaderboardTopStartliveProcessing, tvNameTopStartliveProcessing);
    }
    // Only the first missing ID in check order reaches the message; the checks after it are never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
