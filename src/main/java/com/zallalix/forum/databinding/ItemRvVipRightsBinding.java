/*
 * Binds the item_rv_vip_rights layout, a LinearLayout holding one ImageView and two TextViews, to
 * typed fields. inflate creates the view tree and passes it to bind, or a caller can bind an
 * existing root directly. bind looks up the three children in a fixed order and builds the binding
 * only if all of them are present.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemRvVipRightsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desCheckJiaoyouInfo;

  @NonNull
  public final ImageView ivCheckJiaoyouInfo;

  @NonNull
  public final TextView tvCheckJiaoyouInfo;

  /**
   * Keeps the views exactly as passed; only bind checks that they exist.
   */
  public ItemRvVipRightsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desCheckJiaoyouInfo, @NonNull ImageView ivCheckJiaoyouInfo,
      @NonNull TextView tvCheckJiaoyouInfo) {
    this.rootView = rootView;
    this.desCheckJiaoyouInfo = desCheckJiaoyouInfo;
    this.ivCheckJiaoyouInfo = ivCheckJiaoyouInfo;
    this.tvCheckJiaoyouInfo = tvCheckJiaoyouInfo;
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
  public static ItemRvVipRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVipRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only provides LayoutParams. A true flag
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_rv_vip_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ItemRvVipRightsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.des_check_jiaoyou_info;
      TextView desCheckJiaoyouInfo = ViewBindings.findChildViewById(rootView, id);
      if (desCheckJiaoyouInfo == null) {
        break missingId;
      }

      id = R.id.iv_check_jiaoyou_info;
      ImageView ivCheckJiaoyouInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckJiaoyouInfo == null) {
        break missingId;
      }

      id = R.id.tv_check_jiaoyou_info;
      TextView tvCheckJiaoyouInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckJiaoyouInfo == null) {
        break missingId;
      }

      return new ItemRvVipRightsBinding((LinearLayout) rootView, desCheckJiaoyouInfo,
          ivCheckJiaoyouInfo, tvCheckJiaoyouInfo);
    }
    // Reports only the first missing id in lookup order; if des_check_jiaoyou_info is absent, the
    // later two ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
