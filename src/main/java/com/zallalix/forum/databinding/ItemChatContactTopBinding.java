/*
 * Binds the item_chat_contact_top layout, a LinearLayout root with five children found by id,
 * stored under shorter names such as adminLayout for rl_admin and contact for tv_contact. bind
 * checks them in a fixed order and throws with the resource name of the first one absent. inflate
 * builds the layout, attaches it only when asked, and then calls bind.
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

public final class ItemChatContactTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView choose;

  @NonNull
  public final RelativeLayout adminLayout;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView fansName;

  public ItemChatContactTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView choose, @NonNull RelativeLayout adminLayout, @NonNull TextView contact,
      @NonNull TextView fansName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.choose = choose;
    this.adminLayout = adminLayout;
    this.contact = contact;
    this.fansName = fansName;
  }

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
  public static ItemChatContactTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here, because attachToRoot is false; when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_contact_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Avatar is found by iv_avatar here, while the detail-row binding uses img_fans_avatar, so
      // the ids are specific to each layout.
      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      // Cast to RelativeLayout on assignment, so rl_admin must be declared as a RelativeLayout in
      // the layout.
      id = R.id.rl_admin;
      RelativeLayout adminLayout = ViewBindings.findChildViewById(rootView, id);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView fansName = ViewBindings.findChildViewById(rootView, id);
      if (fansName == null) {
        break missingId;
      }

      // The argument order must match the constructor: root, then avatar, choose, adminLayout,
      // contact and fansName.
      return new ItemChatContactTopBinding((LinearLayout) rootView, avatar, choose, adminLayout,
          contact, fansName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
