/*
 * Binds the item_friendmeet_new layout, whose root is a FrameLayout, to twelve typed child fields:
 * seven ImageViews, an RLinearLayout, a LinearLayout and three TextViews. inflate builds the view
 * tree from the layout and hands it to bind. bind looks up all twelve children before the
 * constructor stores them, so a binding never exists with some fields unset. Callers then reach
 * each view through the public final fields and the root through getRoot.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RLinearLayout;

/**
 * Instances are immutable holders: every field is final and assigned once in the constructor.
 */
public final class ItemFriendmeetNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseItemMeet;

  @NonNull
  public final ImageView ivHiItemMeet;

  @NonNull
  public final ImageView ivItemMeet;

  @NonNull
  public final ImageView ivLikeItemMeet;

  @NonNull
  public final ImageView ivLikedItemMeet;

  @NonNull
  public final ImageView ivRefleshItemMeet;

  @NonNull
  public final ImageView ivVipItemMeet;

  @NonNull
  public final RLinearLayout llDistanceItemMeet;

  @NonNull
  public final LinearLayout llNameItemMeet;

  @NonNull
  public final TextView tvDistanceItemMeet;

  @NonNull
  public final TextView tvInfoItemMeet;

  @NonNull
  public final TextView tvNameItemMeet;

  public ItemFriendmeetNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCloseItemMeet, @NonNull ImageView ivHiItemMeet,
      @NonNull ImageView ivItemMeet, @NonNull ImageView ivLikeItemMeet,
      @NonNull ImageView ivLikedItemMeet, @NonNull ImageView ivRefleshItemMeet,
      @NonNull ImageView ivVipItemMeet, @NonNull RLinearLayout llDistanceItemMeet,
      @NonNull LinearLayout llNameItemMeet, @NonNull TextView tvDistanceItemMeet,
      @NonNull TextView tvInfoItemMeet, @NonNull TextView tvNameItemMeet) {
    this.rootView = rootView;
    this.ivCloseItemMeet = ivCloseItemMeet;
    this.ivHiItemMeet = ivHiItemMeet;
    this.ivItemMeet = ivItemMeet;
    this.ivLikeItemMeet = ivLikeItemMeet;
    this.ivLikedItemMeet = ivLikedItemMeet;
    this.ivRefleshItemMeet = ivRefleshItemMeet;
    this.ivVipItemMeet = ivVipItemMeet;
    this.llDistanceItemMeet = llDistanceItemMeet;
    this.llNameItemMeet = llNameItemMeet;
    this.tvDistanceItemMeet = tvDistanceItemMeet;
    this.tvInfoItemMeet = tvInfoItemMeet;
    this.tvNameItemMeet = tvNameItemMeet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, narrowing the View type declared by ViewBinding so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ItemFriendmeetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendmeetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params. Attaching is done by addView below,
    // so bind always receives the layout's own root, not the parent. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_friendmeet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendmeetNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent, the earliest one (here
      // iv_close_item_meet) is the one reported.
      ImageView ivCloseItemMeet = ViewBindings.findChildViewById(rootView, R.id.iv_close_item_meet);
      if (ivCloseItemMeet == null) {
        id = R.id.iv_close_item_meet;
        break missingId;
      }

      ImageView ivHiItemMeet = ViewBindings.findChildViewById(rootView, R.id.iv_hi_item_meet);
      if (ivHiItemMeet == null) {
        id = R.id.iv_hi_item_meet;
        break missingId;
      }

      ImageView ivItemMeet = ViewBindings.findChildViewById(rootView, R.id.iv_item_meet);
      if (ivItemMeet == null) {
        id = R.id.iv_item_meet;
        break missingId;
      }

      ImageView ivLikeItemMeet = ViewBindings.findChildViewById(rootView, R.id.iv_like_item_meet);
      if (ivLikeItemMeet == null) {
        id = R.id.iv_like_item_meet;
        break missingId;
      }

      ImageView ivLikedItemMeet = ViewBindings.findChildViewById(rootView, R.id.iv_liked_item_meet);
      if (ivLikedItemMeet == null) {
        id = R.id.iv_liked_item_meet;
        break missingId;
      }

      ImageView ivRefleshItemMeet = ViewBindings.findChildViewById(rootView, R.id.iv_reflesh_item_meet);
      if (ivRefleshItemMeet == null) {
        id = R.id.iv_reflesh_item_meet;
        break missingId;
      }

      ImageView ivVipItemMeet = ViewBindings.findChildViewById(rootView, R.id.iv_vip_item_meet);
      if (ivVipItemMeet == null) {
        id = R.id.iv_vip_item_meet;
        break missingId;
      }

      // The found view is assigned to an RLinearLayout. A view of another type under this id fails
      // with ClassCastException rather than reaching the null check.
      RLinearLayout llDistanceItemMeet = ViewBindings.findChildViewById(rootView, R.id.ll_distance_item_meet);
      if (llDistanceItemMeet == null) {
        id = R.id.ll_distance_item_meet;
        break missingId;
      }

      LinearLayout llNameItemMeet = ViewBindings.findChildViewById(rootView, R.id.ll_name_item_meet);
      if (llNameItemMeet == null) {
        id = R.id.ll_name_item_meet;
        break missingId;
      }

      TextView tvDistanceItemMeet = ViewBindings.findChildViewById(rootView, R.id.tv_distance_item_meet);
      if (tvDistanceItemMeet == null) {
        id = R.id.tv_distance_item_meet;
        break missingId;
      }

      TextView tvInfoItemMeet = ViewBindings.findChildViewById(rootView, R.id.tv_info_item_meet);
      if (tvInfoItemMeet == null) {
        id = R.id.tv_info_item_meet;
        break missingId;
      }

      TextView tvNameItemMeet = ViewBindings.findChildViewById(rootView, R.id.tv_name_item_meet);
      if (tvNameItemMeet == null) {
        id = R.id.tv_name_item_meet;
        break missingId;
      }

      // The root cast needs the layout root to be a FrameLayout. It is reached only after all
      // twelve lookups have succeeded.
      return new ItemFriendmeetNewBinding((FrameLayout) rootView, ivCloseItemMeet, ivHiItemMeet,
          ivItemMeet, ivLikeItemMeet, ivLikedItemMeet, ivRefleshItemMeet, ivVipItemMeet,
          llDistanceItemMeet, llNameItemMeet, tvDistanceItemMeet, tvInfoItemMeet, tvNameItemMeet);
    }
    // Reached only through a break, with id holding the first absent id. getResourceName turns
    // that id into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
