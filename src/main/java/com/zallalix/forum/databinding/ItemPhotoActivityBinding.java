/*
 * Binds the item_photo_activity layout, holding its RelativeLayout root together with an
 * ImageButton, three ImageViews and a TextView looked up by id. Both inflate overloads funnel into
 * bind, which verifies every child in order and only then builds the instance, so every field of a
 * bound instance is non-null. The first absent child stops binding with a NullPointerException
 * naming its resource id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemPhotoActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as ImageButton rather than plain ImageView, so the view at id_item_select must be an
   * ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton selectButton;

  @NonNull
  public final ImageView videoMarkIcon;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView takePhotoImage;

  @NonNull
  public final TextView videoDurationText;

  public ItemPhotoActivityBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageButton selectButton, @NonNull ImageView videoMarkIcon,
      @NonNull ImageView itemImage, @NonNull ImageView takePhotoImage,
      @NonNull TextView videoDurationText) {
    this.rootLayout = rootLayout;
    this.selectButton = selectButton;
    this.videoMarkIcon = videoMarkIcon;
    this.itemImage = itemImage;
    this.takePhotoImage = takePhotoImage;
    this.videoDurationText = videoDurationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated RelativeLayout itself, also when inflate has added it to a parent.
    return rootLayout;
  }

  @NonNull
  public static ItemPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent's LayoutParams be generated for the
    // root, while the call still returns the root rather than parent.
    View root = inflater.inflate(R.layout.item_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order written. If item_image is missing, binding fails there, and
    // item_take_photo_image and tv_video_duration are not searched.
    missingId: {
      id = R.id.id_item_select;
      ImageButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.imv_video_mark;
      ImageView videoMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoMarkIcon == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_take_photo_image;
      ImageView takePhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoImage == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      return new ItemPhotoActivityBinding((RelativeLayout) rootView, selectButton, videoMarkIcon,
          itemImage, takePhotoImage, videoDurationText);
    }
    // getResourceName returns the package:type/entry form of the id that broke out of the block
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
