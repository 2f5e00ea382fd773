/*
 * Wraps the item_dialog_reward_rank layout, exposing its avatar and focus image views, two linear
 * containers and four text views as typed final fields. Inflation and lookup follow one path:
 * inflate builds the view tree, then bind finds each required child by id. bind either returns a
 * fully populated binding or throws, naming the first absent id. The root view fills two fields,
 * rootView and rlRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * The public constructor stores whatever it is given without checks; only bind verifies that each
 * child exists.
 */
public final class ItemDialogRewardRankBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView dvHead;

  @NonNull
  public final ImageView imvFocus;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Holds the same object as rootView, because bind passes the root for both; it gets no id lookup
   * of its own.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRewardContent;

  public ItemDialogRewardRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dvHead,
      @NonNull ImageView imvFocus, @NonNull LinearLayout llFocus, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvFocus, @NonNull TextView tvNickname,
      @NonNull TextView tvRank, @NonNull TextView tvRewardContent) {
    this.rootView = rootView;
    this.dvHead = dvHead;
    this.imvFocus = imvFocus;
    this.llFocus = llFocus;
    this.llRight = llRight;
    this.rlRoot = rlRoot;
    this.tvFocus = tvFocus;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvRewardContent = tvRewardContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRewardRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRewardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root instead of parent. When
    // attachToParent is set, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dialog_reward_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRewardRankBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.dv_head;
      // Checks follow constructor-argument order: if dv_head and tv_rank were both absent, id
      // would still be dv_head's at the break, so only the first missing view is reported.
      ImageView dvHead = ViewBindings.findChildViewById(rootView, id);
      if (dvHead == null) {
        break missingId;
      }

      id = R.id.imv_focus;
      ImageView imvFocus = ViewBindings.findChildViewById(rootView, id);
      if (imvFocus == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = ViewBindings.findChildViewById(rootView, id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // The root itself is rlRoot, so it needs no lookup or null check. If the layout's top
      // element is not a RelativeLayout, this cast throws ClassCastException rather than the
      // missing-view error, and the later lookups never run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_reward_content;
      TextView tvRewardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardContent == null) {
        break missingId;
      }

      return new ItemDialogRewardRankBinding((RelativeLayout) rootView, dvHead, imvFocus, llFocus,
          llRight, rlRoot, tvFocus, tvNickname, tvRank, tvRewardContent);
    }
    // id keeps the last value assigned before the break, which is the failing lookup;
    // getResourceName turns it into a name of the form package:id/tv_nickname for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
