/*
 * Binds the item_group_at_contacts_detail layout, rooted in a LinearLayout, to five children: an
 * ImageView, a plain View, a RelativeLayout and two TextViews. inflate builds the tree, and bind
 * finds each child by id before the constructor stores them. Either every field is set or bind
 * throws.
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

public final class ItemGroupAtContactsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgFansAvatar;

  /**
   * Typed as a plain View, so any view class under the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvFansName;

  public ItemGroupAtContactsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFansAvatar, @NonNull View line, @NonNull RelativeLayout rlView,
      @NonNull TextView tvBakName, @NonNull TextView tvFansName) {
    this.rootView = rootView;
    this.imgFansAvatar = imgFansAvatar;
    this.line = line;
    this.rlView = rlView;
    this.tvBakName = tvBakName;
    this.tvFansName = tvFansName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAtContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAtContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params matching it. Attaching is left to
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_at_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAtContactsDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView imgFansAvatar = ViewBindings.findChildViewById(rootView, R.id.img_fans_avatar);
      if (imgFansAvatar == null) {
        id = R.id.img_fans_avatar;
        break missingId;
      }

      // A View-typed lookup never fails on type, only when the id is absent.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, R.id.rl_view);
      if (rlView == null) {
        id = R.id.rl_view;
        break missingId;
      }

      // tv_bak_name is checked before tv_fans_name, so if both are absent only tv_bak_name appears
      // in the message.
      TextView tvBakName = ViewBindings.findChildViewById(rootView, R.id.tv_bak_name);
      if (tvBakName == null) {
        id = R.id.tv_bak_name;
        break missingId;
      }

      TextView tvFansName = ViewBindings.findChildViewById(rootView, R.id.tv_fans_name);
      if (tvFansName == null) {
        id = R.id.tv_fans_name;
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Otherwise ClassCastException is thrown, even
      // after all five lookups have succeeded.
      return new ItemGroupAtContactsDetailBinding((LinearLayout) rootView, imgFansAvatar, line,
          rlView, tvBakName, tvFansName);
    }
    // Turns the int id into its resource name for the message, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
