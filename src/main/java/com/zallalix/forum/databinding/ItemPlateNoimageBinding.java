/*
 * Holds typed references to the views of the item_plate_noimage layout: the root LinearLayout plus
 * eight children found by id. The inflate overloads load the layout and pass its root to bind.
 * bind looks up each child in a fixed order and either builds the binding or throws for the first
 * id it cannot find. The fields are final, so a binding stays tied to the views of one inflation.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemPlateNoimageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconSpread;

  @NonNull
  public final ImageView ivTitleEnroll;

  @NonNull
  public final ImageView ivTitleRedPacket;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvTitle;

  public ItemPlateNoimageBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconSpread,
      @NonNull ImageView ivTitleEnroll, @NonNull ImageView ivTitleRedPacket,
      @NonNull LinearLayout llBottom, @NonNull TextView tvAuthor, @NonNull TextView tvCommentsNum,
      @NonNull TextView tvPostTime, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.iconSpread = iconSpread;
    this.ivTitleEnroll = ivTitleEnroll;
    this.ivTitleRedPacket = ivTitleRedPacket;
    this.llBottom = llBottom;
    this.tvAuthor = tvAuthor;
    this.tvCommentsNum = tvCommentsNum;
    this.tvPostTime = tvPostTime;
    this.tvTitle = tvTitle;
  }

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
  public static ItemPlateNoimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateNoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build layout params from it. Attaching is done
    // separately so that the inflated root, not the parent, reaches bind. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_plate_noimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateNoimageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each missing child breaks out of this labeled block with id still set to that child, and
    // control falls through to the throw. Reaching the return means all eight were found. Example:
    // if tv_author is absent, the lookups from icon_spread through ll_bottom succeed, id becomes
    // R.id.tv_author, and the error names that id.
    missingId: {
      id = R.id.icon_spread;
      ImageView iconSpread = ViewBindings.findChildViewById(rootView, id);
      if (iconSpread == null) {
        break missingId;
      }

      id = R.id.iv_title_enroll;
      ImageView ivTitleEnroll = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleEnroll == null) {
        break missingId;
      }

      id = R.id.iv_title_red_packet;
      ImageView ivTitleRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView tvCommentsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNum == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after all children were found.
      return new ItemPlateNoimageBinding((LinearLayout) rootView, iconSpread, ivTitleEnroll,
          ivTitleRedPacket, llBottom, tvAuthor, tvCommentsNum, tvPostTime, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, one ending in
    // id/tv_title for example, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
