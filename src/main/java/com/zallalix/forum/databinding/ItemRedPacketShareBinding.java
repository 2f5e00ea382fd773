/*
 * Binds the item_red_packet_share layout, whose root is a ConstraintLayout, to typed fields for a
 * pin icon and four text views. Both inflate methods end in bind. bind checks each required child
 * id in order and either builds the binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemRedPacketShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it by casting the root, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final TextView luck;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userMoney;

  @NonNull
  public final TextView userName;

  public ItemRedPacketShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView pinIcon, @NonNull TextView luck,
      @NonNull TextView time, @NonNull TextView userMoney, @NonNull TextView userName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.pinIcon = pinIcon;
    this.luck = luck;
    this.time = time;
    this.userMoney = userMoney;
    this.userName = userName;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPacketShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, using parent only for layout parameters, then adds the root itself when
   * attachToParent is true; that case requires a non-null parent.
   */
  @NonNull
  public static ItemRedPacketShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_red_packet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with a ClassCastException before
      // any id is checked, and the later cast in the constructor call cannot fail.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The order of these checks decides which id is reported: with iv_pin and tv_user_name both
      // absent, the message names iv_pin.
      id = R.id.iv_pin;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.tv_luck;
      TextView luck = ViewBindings.findChildViewById(rootView, id);
      if (luck == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_user_money;
      TextView userMoney = ViewBindings.findChildViewById(rootView, id);
      if (userMoney == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemRedPacketShareBinding((ConstraintLayout) rootView, contentLayout, pinIcon,
          luck, time, userMoney, userName);
    }
    // Reached only through a break, with id holding the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
