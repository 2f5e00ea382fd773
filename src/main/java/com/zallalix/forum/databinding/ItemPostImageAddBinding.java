/*
 * Binds the item_post_image_add layout: a RelativeLayout root holding two RImageViews, a play
 * ImageView and a ProgressBar. bind checks add_image first, then casts the root into container,
 * then checks the other three children. Any missing child ends in a NullPointerException naming
 * its id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemPostImageAddBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RImageView addImage;

  /**
   * Same object as rootLayout, taken from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final RImageView itemImage;

  @NonNull
  public final ProgressBar pgbHolder;

  public ItemPostImageAddBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RImageView addImage, @NonNull RelativeLayout container, @NonNull ImageView imvPlay,
      @NonNull RImageView itemImage, @NonNull ProgressBar pgbHolder) {
    this.rootLayout = rootLayout;
    this.addImage = addImage;
    this.container = container;
    this.imvPlay = imvPlay;
    this.itemImage = itemImage;
    this.pgbHolder = pgbHolder;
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
  public static ItemPostImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. The root is attached by hand so bind receives the
    // inflated view, not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostImageAddBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If add_image is missing, the block breaks before the root is cast, so a missing child is
    // reported ahead of a wrong root type. Once add_image is found, a root that is not a
    // RelativeLayout throws ClassCastException at the cast.
    missingId: {
      id = R.id.add_image;
      RImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.item_image;
      RImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.pgb_holder;
      ProgressBar pgbHolder = ViewBindings.findChildViewById(rootView, id);
      if (pgbHolder == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every @NonNull field gets a view.
      return new ItemPostImageAddBinding((RelativeLayout) rootView, addImage, container, imvPlay,
          itemImage, pgbHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
