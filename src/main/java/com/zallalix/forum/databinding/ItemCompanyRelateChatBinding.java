/*
 * Gives typed access to the item_company_relate_chat layout: a RelativeLayout root with an
 * ImageView, a LinearLayout and three TextViews. Both inflate overloads inflate the layout and
 * pass the item root to bind. bind looks up the five children in a fixed order and throws a
 * NullPointerException naming the first one missing. Otherwise it returns a binding with every
 * field set.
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

public final class ItemCompanyRelateChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as TextView; the binding does not expose this view as a Button, so only TextView methods
   * are available on it.
   */
  @NonNull
  public final TextView btnAddGroup;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Stores the six views exactly as given; bind is the path that makes sure they come from one
   * tree.
   */
  public ItemCompanyRelateChatBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView btnAddGroup, @NonNull ImageView ivAvatar, @NonNull LinearLayout llName,
      @NonNull TextView tvDesc, @NonNull TextView tvGroupName) {
    this.rootLayout = rootLayout;
    this.btnAddGroup = btnAddGroup;
    this.ivAvatar = ivAvatar;
    this.llName = llName;
    this.tvDesc = tvDesc;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, so callers get the concrete type without a cast.
    return rootLayout;
  }

  @NonNull
  public static ItemCompanyRelateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyRelateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root rather than the parent, while a
    // non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_company_relate_chat, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout inflated from item_company_relate_chat; a different root
   * type throws ClassCastException at the constructor call.
   */
  @NonNull
  public static ItemCompanyRelateChatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The order of lookups decides what is reported: if btn_add_group and iv_avatar exist but
      // ll_name does not, the message names ll_name, and tv_desc and tv_group_name are never
      // searched.
      id = R.id.btn_add_group;
      TextView btnAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroup == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached only once all five children have been found.
      return new ItemCompanyRelateChatBinding((RelativeLayout) rootView, btnAddGroup, ivAvatar,
          llName, tvDesc, tvGroupName);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
