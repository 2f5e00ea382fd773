/*
 * Binds the every_button_item layout, whose RelativeLayout root holds image views, an RImageView,
 * nested layouts and text views. inflate builds the tree, and bind looks up nine children by id
 * and stores them with the root in final fields. The root is stored twice, as rootView and as
 * rlRoot, so both names refer to the same RelativeLayout. A child absent from the layout ends
 * binding with a NullPointerException that names the first missing id in lookup order.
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
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class EveryButtonItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final RImageView ivIcon;

  @NonNull
  public final ImageView ivPen;

  @NonNull
  public final LinearLayout llEdContent;

  @NonNull
  public final RRelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlNormalButton;

  /**
   * Holds the root view itself, not a child: bind assigns it by a cast of rootView, so rlRoot and
   * rootView are always the same reference.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RTextView tvBudge;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvMessage;

  public EveryButtonItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBadge,
      @NonNull RImageView ivIcon, @NonNull ImageView ivPen, @NonNull LinearLayout llEdContent,
      @NonNull RRelativeLayout rlInput, @NonNull RelativeLayout rlNormalButton,
      @NonNull RelativeLayout rlRoot, @NonNull RTextView tvBudge, @NonNull TextView tvHintText,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivIcon = ivIcon;
    this.ivPen = ivPen;
    this.llEdContent = llEdContent;
    this.rlInput = rlInput;
    this.rlNormalButton = rlNormalButton;
    this.rlRoot = rlRoot;
    this.tvBudge = tvBudge;
    this.tvHintText = tvHintText;
    this.tvMessage = tvMessage;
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
  public static EveryButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EveryButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params without
    // attaching it. The later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.every_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EveryButtonItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pen;
      ImageView ivPen = ViewBindings.findChildViewById(rootView, id);
      if (ivPen == null) {
        break missingId;
      }

      id = R.id.ll_ed_content;
      LinearLayout llEdContent = ViewBindings.findChildViewById(rootView, id);
      if (llEdContent == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RRelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rl_normal_button;
      RelativeLayout rlNormalButton = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalButton == null) {
        break missingId;
      }

      // No lookup happens for rlRoot: the root is cast and used directly, and id is left
      // unchanged. If the root is not a RelativeLayout, ClassCastException is thrown here, before
      // the last three children are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_budge;
      RTextView tvBudge = ViewBindings.findChildViewById(rootView, id);
      if (tvBudge == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new EveryButtonItemBinding((RelativeLayout) rootView, ivBadge, ivIcon, ivPen,
          llEdContent, rlInput, rlNormalButton, rlRoot, tvBudge, tvHintText, tvMessage);
    }
    // For example, if rl_input is missing, id still holds R.id.rl_input and the message names that
    // id. Later children such as tv_message are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
