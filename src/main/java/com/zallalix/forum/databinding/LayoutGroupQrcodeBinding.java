/*
 * Wraps the R.layout.layout_group_qrcode tree in a holder that exposes its RelativeLayout root and
 * eight descendant views: an ImageView, a RelativeLayout, an AspectRatioImageView and five
 * TextViews. inflate creates the tree without attaching it, adds it to the parent if asked, and
 * hands it to bind. bind searches for each view by id in a fixed order and throws a
 * NullPointerException naming the first id absent from the tree. Fields are set once in the
 * constructor and never reassigned.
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
import com.cyrofen.base.wedgit.AspectRatioImageView;

public final class LayoutGroupQrcodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final AspectRatioImageView sdvQrcode;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Arguments are positional, and the five TextView parameters share a type, so reordering them
   * compiles yet binds the wrong views.
   */
  public LayoutGroupQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGroup,
      @NonNull RelativeLayout rlButton, @NonNull AspectRatioImageView sdvQrcode,
      @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupName, @NonNull TextView tvHello,
      @NonNull TextView tvSave, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivGroup = ivGroup;
    this.rlButton = rlButton;
    this.sdvQrcode = sdvQrcode;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupName = tvGroupName;
    this.tvHello = tvHello;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Same object as getRoot, kept at its concrete type.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToRoot true the inflater would
    // return the parent instead of the new tree.
    View root = inflater.inflate(R.layout.layout_group_qrcode, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      // Lookups run in this order; a miss skips all later ones, so the message only ever names one
      // id.
      id = R.id.iv_group;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.sdv_qrcode;
      AspectRatioImageView sdvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (sdvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_group_desc;
      TextView tvGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutGroupQrcodeBinding((RelativeLayout) rootView, ivGroup, rlButton, sdvQrcode,
          tvGroupDesc, tvGroupName, tvHello, tvSave, tvShare);
    }
    // If both tv_save and tv_share are absent, tv_save is checked first, so id is R.id.tv_save and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
