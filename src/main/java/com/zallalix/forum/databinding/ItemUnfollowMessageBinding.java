/*
 * Inflates the item_unfollow_message layout and collects its RelativeLayout root and six child
 * views (an image, a linear container, a nested relative container and three text views) into one
 * holder. The inflate overloads always inflate without attaching, add the view to the parent when
 * asked, and pass the root to bind. bind looks the children up one at a time in a fixed order,
 * returns a holder only if all six are present, and otherwise throws naming the first one missing.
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

public final class ItemUnfollowMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final RelativeLayout relRight;

  @NonNull
  public final TextView tvMsgSendTime;

  @NonNull
  public final TextView tvUnfollowMessageContent;

  @NonNull
  public final TextView tvUnfollowerNameTitle;

  /**
   * Takes the views as given and performs no checks; callers wanting validation go through bind.
   */
  public ItemUnfollowMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHeader, @NonNull LinearLayout llReply,
      @NonNull RelativeLayout relRight, @NonNull TextView tvMsgSendTime,
      @NonNull TextView tvUnfollowMessageContent, @NonNull TextView tvUnfollowerNameTitle) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.llReply = llReply;
    this.relRight = relRight;
    this.tvMsgSendTime = tvMsgSendTime;
    this.tvUnfollowMessageContent = tvUnfollowMessageContent;
    this.tvUnfollowerNameTitle = tvUnfollowerNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root, which is the view bind
    // expects, even when a parent is given.
    View root = inflater.inflate(R.layout.item_unfollow_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfollowMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order they appear and stop at the first failure, so later children are
    // never searched. For example, if img_header is found but ll_reply is not, id holds
    // R.id.ll_reply when the break fires and the message names ll_reply.
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.rel_right;
      RelativeLayout relRight = ViewBindings.findChildViewById(rootView, id);
      if (relRight == null) {
        break missingId;
      }

      id = R.id.tv_msg_send_time;
      TextView tvMsgSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSendTime == null) {
        break missingId;
      }

      id = R.id.tv_unfollow_message_content;
      TextView tvUnfollowMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollowMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_unfollower_name_title;
      TextView tvUnfollowerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollowerNameTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast also requires rootView to be a
      // RelativeLayout, or a ClassCastException results.
      return new ItemUnfollowMessageBinding((RelativeLayout) rootView, imgHeader, llReply, relRight,
          tvMsgSendTime, tvUnfollowMessageContent, tvUnfollowerNameTitle);
    }
    // id still holds the value set just before the failing lookup, so this resolves that child's
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
