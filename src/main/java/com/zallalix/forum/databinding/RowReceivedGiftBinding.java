/*
 * Binds the row_received_gift layout: it inflates the row or accepts an existing root, then
 * resolves eleven child views by ID into public final fields. bind is the only place lookups
 * happen and the only factory that checks them, so an instance made through it has every field
 * filled. Failure is reported as a NullPointerException carrying the resource name of the first ID
 * not found, and a root that is not a LinearLayout fails on the cast.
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

public final class RowReceivedGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View detailLine;

  @NonNull
  public final FrameLayout flBuyGift;

  @NonNull
  public final ImageView ivReceivePicture;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout rowRecvPic;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvBuyGift;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGiftHot;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftValue;

  /**
   * Performs no validation; passing null or views from different roots is not caught here.
   */
  public RowReceivedGiftBinding(@NonNull LinearLayout rootView, @NonNull View detailLine,
      @NonNull FrameLayout flBuyGift, @NonNull ImageView ivReceivePicture,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout rowRecvPic, @NonNull TextView timestamp,
      @NonNull TextView tvBuyGift, @NonNull TextView tvDetail, @NonNull TextView tvGiftHot,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftValue) {
    this.rootView = rootView;
    this.detailLine = detailLine;
    this.flBuyGift = flBuyGift;
    this.ivReceivePicture = ivReceivePicture;
    this.ivUserhead = ivUserhead;
    this.rowRecvPic = rowRecvPic;
    this.timestamp = timestamp;
    this.tvBuyGift = tvBuyGift;
    this.tvDetail = tvDetail;
    this.tvGiftHot = tvGiftHot;
    this.tvGiftName = tvGiftName;
    this.tvGiftValue = tvGiftValue;
  }

  /**
   * Accessor with the concrete root type; getRoot returns the same reference typed as View for the
   * ViewBinding interface.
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
  public static RowReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root is neither attached nor
    // sized against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off so the returned view is the row root rather than the
    // parent. Attachment, if requested, follows via addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_received_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after being added, so if a view is missing the exception is thrown with
    // the row already inside parent.
    return bind(root);
  }

  @NonNull
  public static RowReceivedGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a jump: every null result breaks out to the error path below, and
    // the id variable carries the ID of the lookup that broke. If tv_gift_hot were absent, the
    // eight lookups before it would succeed and the break would leave id at R.id.tv_gift_hot.
    missingId: {
      id = R.id.detail_line;
      View detailLine = ViewBindings.findChildViewById(rootView, R.id.detail_line);
      if (detailLine == null) {
        break missingId;
      }

      id = R.id.fl_buy_gift;
      FrameLayout flBuyGift = ViewBindings.findChildViewById(rootView, R.id.fl_buy_gift);
      if (flBuyGift == null) {
        break missingId;
      }

      id = R.id.iv_receive_Picture;
      ImageView ivReceivePicture = ViewBindings.findChildViewById(rootView, R.id.iv_receive_Picture);
      if (ivReceivePicture == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, R.id.iv_userhead);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.row_recv_pic;
      LinearLayout rowRecvPic = ViewBindings.findChildViewById(rootView, R.id.row_recv_pic);
      if (rowRecvPic == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_buy_gift;
      TextView tvBuyGift = ViewBindings.findChildViewById(rootView, R.id.tv_buy_gift);
      if (tvBuyGift == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, R.id.tv_detail);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_gift_hot;
      TextView tvGiftHot = ViewBindings.findChildViewById(rootView, R.id.tv_gift_hot);
      if (tvGiftHot == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, R.id.tv_gift_name);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_value;
      TextView tvGiftValue = ViewBindings.findChildViewById(rootView, R.id.tv_gift_value);
      if (tvGiftValue == null) {
        break missingId;
      }

      // Only reached when none of the eleven lookups broke out.
      return new RowReceivedGiftBinding((LinearLayout) rootView, detailLine, flBuyGift,
          ivReceivePicture, ivUserhead, rowRecvPic, timestamp, tvBuyGift, tvDetail, tvGiftHot,
          tvGiftName, tvGiftValue);
    }
    // getResourceName resolves the int ID to a readable name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
