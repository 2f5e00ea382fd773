/*
 * Binds the publish_view_video_item layout: a RelativeLayout root with a progress view, a play
 * icon, a cover image and an ExoRenderView, each located by id. inflate creates the hierarchy and
 * hands its root to bind. bind checks the four children in order and throws naming the first
 * missing one; otherwise it constructs the binding. containerLayout and rootLayout end up
 * referring to the same root view.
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
import com.zallalix.forum.wedgit.listVideo.widget.CircleProgressView;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;

public final class PublishViewVideoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final ImageView playImage;

  /**
   * Filled in bind by casting the root, not by a lookup, so this is the same object as rootLayout.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ExoRenderView videoView;

  public PublishViewVideoItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CircleProgressView progressView, @NonNull ImageView playImage,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView coverImage,
      @NonNull ExoRenderView videoView) {
    this.rootLayout = rootLayout;
    this.progressView = progressView;
    this.playImage = playImage;
    this.containerLayout = containerLayout;
    this.coverImage = coverImage;
    this.videoView = videoView;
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
  public static PublishViewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishViewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself for bind; a given parent only supplies
    // LayoutParams, and attaching is done by hand when requested.
    View root = inflater.inflate(R.layout.publish_view_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishViewVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the failing id behind; the order is
      // progress, play, cover, then video.
      id = R.id.circleProgressView;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      // The root cannot be reached through findChildViewById, which looks only below it, so it is
      // cast directly. Placed between the lookups, this cast runs only after circleProgressView
      // and imv_play have been found.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.videoview_display;
      // The generic lookup result is cast to ExoRenderView at this assignment, so a view of
      // another class under this id throws ClassCastException.
      ExoRenderView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView reaches the constructor both as rootLayout and again through containerLayout.
      return new PublishViewVideoItemBinding((RelativeLayout) rootView, progressView, playImage,
          containerLayout, coverImage, videoView);
    }
    // Reached only through a break; getResourceName renders the missing id as package:type/entry
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
