/*
 * Binds the item_gift_list layout, rooted in a RelativeLayout, to eleven child views: four
 * ImageViews, one LinearLayout and six TextViews. inflate produces the view tree and passes it to
 * bind. bind must find every child before the constructor stores them in final fields. The first
 * missing child aborts the whole binding with a NullPointerException naming its id.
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

public final class ItemGiftListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imvVip;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivIconNum;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvMoneyIcon;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores each view as given, without checks. A binding built here directly, rather than through
   * bind, carries whatever references the caller passes.
   */
  public ItemGiftListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHead,
      @NonNull ImageView imvVip, @NonNull ImageView ivGold, @NonNull ImageView ivIconNum,
      @NonNull LinearLayout llNum, @NonNull TextView tvGoldNum, @NonNull TextView tvMoneyIcon,
      @NonNull TextView tvMoneyNum, @NonNull TextView tvName, @NonNull TextView tvTextNum,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imvVip = imvVip;
    this.ivGold = ivGold;
    this.ivIconNum = ivIconNum;
    this.llNum = llNum;
    this.tvGoldNum = tvGoldNum;
    this.tvMoneyIcon = tvMoneyIcon;
    this.tvMoneyNum = tvMoneyNum;
    this.tvName = tvName;
    this.tvTextNum = tvTextNum;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed narrowly so callers avoid a cast.
    return rootView;
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. addView below attaches
    // the root when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ids are searched among the views below rootView. If img_head is missing, bind stops
      // here and none of the later ten lookups run.
      ImageView imgHead = ViewBindings.findChildViewById(rootView, R.id.img_head);
      if (imgHead == null) {
        id = R.id.img_head;
        break missingId;
      }

      ImageView imvVip = ViewBindings.findChildViewById(rootView, R.id.imv_vip);
      if (imvVip == null) {
        id = R.id.imv_vip;
        break missingId;
      }

      ImageView ivGold = ViewBindings.findChildViewById(rootView, R.id.iv_gold);
      if (ivGold == null) {
        id = R.id.iv_gold;
        break missingId;
      }

      ImageView ivIconNum = ViewBindings.findChildViewById(rootView, R.id.iv_icon_num);
      if (ivIconNum == null) {
        id = R.id.iv_icon_num;
        break missingId;
      }

      LinearLayout llNum = ViewBindings.findChildViewById(rootView, R.id.ll_num);
      if (llNum == null) {
        id = R.id.ll_num;
        break missingId;
      }

      // Six TextView lookups follow. For example, if both tv_money_num and tv_value are absent,
      // only tv_money_num is named, because it is checked first.
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, R.id.tv_gold_num);
      if (tvGoldNum == null) {
        id = R.id.tv_gold_num;
        break missingId;
      }

      TextView tvMoneyIcon = ViewBindings.findChildViewById(rootView, R.id.tv_money_icon);
      if (tvMoneyIcon == null) {
        id = R.id.tv_money_icon;
        break missingId;
      }

      TextView tvMoneyNum = ViewBindings.findChildViewById(rootView, R.id.tv_money_num);
      if (tvMoneyNum == null) {
        id = R.id.tv_money_num;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvTextNum = ViewBindings.findChildViewById(rootView, R.id.tv_text_num);
      if (tvTextNum == null) {
        id = R.id.tv_text_num;
        break missingId;
      }

      TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tv_value);
      if (tvValue == null) {
        id = R.id.tv_value;
        break missingId;
      }

      // A root other than RelativeLayout throws ClassCastException at this cast, even when all
      // eleven children exist.
      return new ItemGiftListBinding((RelativeLayout) rootView, imgHead, imvVip, ivGold, ivIconNum,
          llNum, tvGoldNum, tvMoneyIcon, tvMoneyNum, tvName, tvTextNum, tvValue);
    }
    // id is always set here, because every path into this code breaks out right after assigning
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
