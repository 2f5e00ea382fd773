/*
 * Binds the item_gift_list_bottom layout, whose root is a RelativeLayout, to its child views and
 * also to the root itself under a second name. inflate creates the tree and calls bind. bind finds
 * eight children by id, takes parentLayout directly from the root, and only then builds the
 * binding. It throws a NullPointerException for the first child it cannot find.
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
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemGiftListBottomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RImageView imgHead;

  @NonNull
  public final ImageView imvVip;

  @NonNull
  public final LinearLayout llGoSupport;

  /**
   * Holds the very object also kept in rootView, because bind fills it from the root rather than
   * by an id lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNologinText;

  @NonNull
  public final TextView tvNum;

  public ItemGiftListBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView imgHead, @NonNull ImageView imvVip, @NonNull LinearLayout llGoSupport,
      @NonNull RelativeLayout parentLayout, @NonNull TextView tvContent, @NonNull TextView tvGo,
      @NonNull TextView tvName, @NonNull TextView tvNologinText, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imvVip = imvVip;
    this.llGoSupport = llGoSupport;
    this.parentLayout = parentLayout;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvNologinText = tvNologinText;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_gift_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Assigned as an RImageView. A view of another class under img_head causes
      // ClassCastException instead of the missing-view error.
      RImageView imgHead = ViewBindings.findChildViewById(rootView, R.id.img_head);
      if (imgHead == null) {
        id = R.id.img_head;
        break missingId;
      }

      ImageView imvVip = ViewBindings.findChildViewById(rootView, R.id.imv_vip);
      if (imvVip == null) {
        id = R.id.imv_vip;
        break missingId;
      }

      LinearLayout llGoSupport = ViewBindings.findChildViewById(rootView, R.id.ll_go_support);
      if (llGoSupport == null) {
        id = R.id.ll_go_support;
        break missingId;
      }

      // The root itself serves as parentLayout, so no lookup or null check is needed. A root that
      // is not a RelativeLayout throws ClassCastException here, before the remaining lookups.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      // The order only affects reporting: for example, if tv_go and tv_num are both absent, the
      // message names tv_go.
      TextView tvGo = ViewBindings.findChildViewById(rootView, R.id.tv_go);
      if (tvGo == null) {
        id = R.id.tv_go;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvNologinText = ViewBindings.findChildViewById(rootView, R.id.tv_nologin_text);
      if (tvNologinText == null) {
        id = R.id.tv_nologin_text;
        break missingId;
      }

      TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        id = R.id.tv_num;
        break missingId;
      }

      // rootView and parentLayout are passed as the same object, so both fields refer to one view.
      return new ItemGiftListBottomBinding((RelativeLayout) rootView, imgHead, imvVip, llGoSupport,
          parentLayout, tvContent, tvGo, tvName, tvNologinText, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
