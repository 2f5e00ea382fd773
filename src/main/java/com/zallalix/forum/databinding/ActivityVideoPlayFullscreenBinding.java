/*
 * Wraps the activity_video_play_fullscreen layout, inflating it and binding nine child views plus
 * the root into final fields. bind looks the children up by id in a fixed order and stops at the
 * first one missing, throwing NullPointerException with that view's resource name. The root
 * RelativeLayout is stored both as rootView and as rootContainer. A caller that already has an
 * inflated tree can call bind directly and skip inflate.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.listVideo.widget.CircleProgressView;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;

public final class ActivityVideoPlayFullscreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backVideoFullscreen;

  @NonNull
  public final ImageView coverVideoFullscreen;

  @NonNull
  public final TextView durationTvVideoFullscreen;

  @NonNull
  public final ImageView ivPlayVideoFullscreen;

  @NonNull
  public final ImageView landVideoFullscreen;

  @NonNull
  public final CircleProgressView progressVideoFullscreen;

  /**
   * Same RelativeLayout as rootView; bind passes the cast root into both constructor slots.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout rlSeekVideoFullscreen;

  @NonNull
  public final AppCompatSeekBar seekVideoFullscreen;

  @NonNull
  public final ExoRenderView videoviewVideoFullscreen;

  /**
   * Takes each view as given, without null checks; bind passes the same view for rootView and
   * rootContainer.
   */
  public ActivityVideoPlayFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backVideoFullscreen, @NonNull ImageView coverVideoFullscreen,
      @NonNull TextView durationTvVideoFullscreen, @NonNull ImageView ivPlayVideoFullscreen,
      @NonNull ImageView landVideoFullscreen, @NonNull CircleProgressView progressVideoFullscreen,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout rlSeekVideoFullscreen,
      @NonNull AppCompatSeekBar seekVideoFullscreen,
      @NonNull ExoRenderView videoviewVideoFullscreen) {
    this.rootView = rootView;
    this.backVideoFullscreen = backVideoFullscreen;
    this.coverVideoFullscreen = coverVideoFullscreen;
    this.durationTvVideoFullscreen = durationTvVideoFullscreen;
    this.ivPlayVideoFullscreen = ivPlayVideoFullscreen;
    this.landVideoFullscreen = landVideoFullscreen;
    this.progressVideoFullscreen = progressVideoFullscreen;
    this.rootContainer = rootContainer;
    this.rlSeekVideoFullscreen = rlSeekVideoFullscreen;
    this.seekVideoFullscreen = seekVideoFullscreen;
    this.videoviewVideoFullscreen = videoviewVideoFullscreen;
  }

  /**
   * Typed access to the root, the same object getRoot returns as a View.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root rather than parent;
    // attaching is done below with parent.addView, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_video_play_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is only reported once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayFullscreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, while id keeps
    // the last id tried.
    missingId: {
      id = R.id.back_video_fullscreen;
      RelativeLayout backVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (backVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.cover_video_fullscreen;
      ImageView coverVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (coverVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.durationTv_video_fullscreen;
      TextView durationTvVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (durationTvVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play_video_fullscreen;
      ImageView ivPlayVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.land_video_fullscreen;
      ImageView landVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (landVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.progress_video_fullscreen;
      CircleProgressView progressVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (progressVideoFullscreen == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException, but only after the six lookups above all succeed.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_seek_video_fullscreen;
      RelativeLayout rlSeekVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.seek_video_fullscreen;
      AppCompatSeekBar seekVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (seekVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.videoview_video_fullscreen;
      ExoRenderView videoviewVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (videoviewVideoFullscreen == null) {
        break missingId;
      }

      // rootContainer is passed twice, filling both rootView and rootContainer.
      return new ActivityVideoPlayFullscreenBinding(rootContainer,
          backVideoFullscreen, coverVideoFullscreen, durationTvVideoFullscreen,
          ivPlayVideoFullscreen, landVideoFullscreen, progressVideoFullscreen, rootContainer,
          rlSeekVideoFullscreen, seekVideoFullscreen, videoviewVideoFullscreen);
    }
    // Example: if seek_video_fullscreen is absent, id equals R.id.seek_video_fullscreen here, and
    // getResourceName gives its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
