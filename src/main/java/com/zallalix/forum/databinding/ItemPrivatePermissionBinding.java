/*
 * Binds the item_private_permission layout, a RelativeLayout root with three TextViews found by
 * id. inflate loads the layout and hands its root to bind. bind checks tv_des, tv_name and
 * tv_right in that order and throws a NullPointerException for the first one absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemPrivatePermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  public ItemPrivatePermissionBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvRight) {
    this.rootLayout = rootLayout;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvRight = tvRight;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPrivatePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivatePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. The root is attached separately so bind receives it
    // rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_private_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivatePermissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With all three children present the block returns. Otherwise, for example, a missing tv_name
    // leaves id at R.id.tv_name and control drops to the throw.
    missingId: {
      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type shows up as
      // ClassCastException here.
      return new ItemPrivatePermissionBinding((RelativeLayout) rootView, tvDes, tvName, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
