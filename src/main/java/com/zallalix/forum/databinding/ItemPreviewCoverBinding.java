/*
 * Binds the item_preview_cover layout: a RelativeLayout root, also kept as container, with a
 * play_icon ImageView and an sdv_cover RImageView found by id. bind checks play_icon, casts the
 * root, then checks sdv_cover. It throws a NullPointerException naming whichever child is missing.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemPreviewCoverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView playIcon;

  /**
   * Same RelativeLayout as rootLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RImageView sdvCover;

  public ItemPreviewCoverBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView playIcon, @NonNull RelativeLayout container,
      @NonNull RImageView sdvCover) {
    this.rootLayout = rootLayout;
    this.playIcon = playIcon;
    this.container = container;
    this.sdvCover = sdvCover;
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
  public static ItemPreviewCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. Attaching by hand lets bind receive the inflated
    // root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preview_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewCoverBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The root cast comes after the play_icon check, so a missing play_icon is reported before a
    // wrong root type would be. If sdv_cover is missing, id is R.id.sdv_cover at the throw.
    missingId: {
      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      RImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      return new ItemPreviewCoverBinding((RelativeLayout) rootView, playIcon, container, sdvCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
