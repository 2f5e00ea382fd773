/*
 * Maps the item_reward_balance layout onto typed fields: a RelativeLayout root, two image views
 * and four text views. bind resolves the children by id in a fixed order and returns a new binding
 * only when all six are found. Otherwise it throws a NullPointerException that names the first
 * missing id, and the two inflate methods only inflate the layout and delegate to bind.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemRewardBalanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Aliases the root: bind assigns it the cast root view rather than a looked-up child, so
   * contentLayout and rootView are one object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  public ItemRewardBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView vipIcon, @NonNull ImageView header,
      @NonNull TextView content, @NonNull TextView money, @NonNull TextView name,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.vipIcon = vipIcon;
    this.header = header;
    this.content = content;
    this.money = money;
    this.name = name;
    this.time = time;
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
  public static ItemRewardBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The inflater is always told not to
   * attach, so the returned view is the layout root that bind expects.
   */
  @NonNull
  public static ItemRewardBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // the id checks; the second cast in the constructor call then always succeeds.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Checked in this order, so with both iv_header and tv_time absent the exception reports
      // iv_header.
      id = R.id.imv_vip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemRewardBalanceBinding((RelativeLayout) rootView, contentLayout, vipIcon, header,
          content, money, name, time);
    }
    // id still holds the value set just before the failed lookup, because every break happens
    // right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
