/*
 * Holds typed references to every view of the list_item_video_play_view layout so callers can
 * reach them without repeated lookups. A caller either inflates the layout with one of the inflate
 * overloads, which hand the new root to bind, or passes an existing root straight to bind. bind
 * resolves each required child by ID in a fixed order. It then either builds the binding from all
 * of them or throws with the resource name of the first ID it could not find. All fields are final
 * and set once in the constructor, so an instance never changes after bind returns it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;

public final class ListItemVideoPlayViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final ImageView ivBackLand;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShareLand;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView landVideoFullscreen;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RelativeLayout rlLand;

  /**
   * Not looked up by ID: bind sets this to the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout seekVideoFullscreenLayout;

  @NonNull
  public final AppCompatSeekBar seekVideoFullscreen;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvTimeUseLand;

  @NonNull
  public final TextView tvTitleLand;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ExoRenderView videoView;

  /**
   * Stores the views as given without checking them; going through bind is what ensures every
   * argument is non-null.
   */
  public ListItemVideoPlayViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar bottomProgress, @NonNull ImageView ivBackLand,
      @NonNull ImageView ivPlay, @NonNull ImageView ivShareLand, @NonNull ImageView ivSound,
      @NonNull ImageView landVideoFullscreen, @NonNull ProgressBar progressView,
      @NonNull RelativeLayout rlLand, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout seekVideoFullscreenLayout,
      @NonNull AppCompatSeekBar seekVideoFullscreen, @NonNull TextView tvTimeTotal,
      @NonNull TextView tvTimeUseLand, @NonNull TextView tvTitleLand, @NonNull ImageView videoCover,
      @NonNull ExoRenderView videoView) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.ivBackLand = ivBackLand;
    this.ivPlay = ivPlay;
    this.ivShareLand = ivShareLand;
    this.ivSound = ivSound;
    this.landVideoFullscreen = landVideoFullscreen;
    this.progressView = progressView;
    this.rlLand = rlLand;
    this.rootLayout = rootLayout;
    this.seekVideoFullscreenLayout = seekVideoFullscreenLayout;
    this.seekVideoFullscreen = seekVideoFullscreen;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTimeUseLand = tvTimeUseLand;
    this.tvTitleLand = tvTitleLand;
    this.videoCover = videoCover;
    this.videoView = videoView;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the view to add to a parent or
   * display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ListItemVideoPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the inflater returns the layout's own root rather
   * than parent, then attaches it by hand only when asked.
   */
  @NonNull
  public static ListItemVideoPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_video_play_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view only if it is a RelativeLayout that contains every required ID; otherwise
   * the missing-view path or the cast fails.
   */
  @NonNull
  public static ListItemVideoPlayViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any break jumps past the end of this block with id still holding the lookup that failed. For
    // example, if iv_play is absent, bottom_progress and iv_back_land are found, id is set to
    // R.id.iv_play, and the error names that resource while the later IDs are never searched.
    missingId: {
      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.iv_back_land;
      ImageView ivBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLand == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share_land;
      ImageView ivShareLand = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLand == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.land_video_fullscreen;
      ImageView landVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (landVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rl_land;
      RelativeLayout rlLand = ViewBindings.findChildViewById(rootView, id);
      if (rlLand == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; id is left
      // unchanged because nothing is looked up here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_seek_video_fullscreen;
      LinearLayout seekVideoFullscreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekVideoFullscreenLayout == null) {
        break missingId;
      }

      id = R.id.seek_video_fullscreen;
      AppCompatSeekBar seekVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (seekVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.tv_time_use_land;
      TextView tvTimeUseLand = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUseLand == null) {
        break missingId;
      }

      id = R.id.tv_title_land;
      TextView tvTitleLand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLand == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoView;
      ExoRenderView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null at this
      // point.
      return new ListItemVideoPlayViewBinding((RelativeLayout) rootView, bottomProgress, ivBackLand,
          ivPlay, ivShareLand, ivSound, landVideoFullscreen, progressView, rlLand, rootLayout,
          seekVideoFullscreenLayout, seekVideoFullscreen, tvTimeTotal, tvTimeUseLand, tvTitleLand,
          videoCover, videoView);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a custom exception, when the layout lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
