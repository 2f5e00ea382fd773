/*
 * Wraps the activity_video_play layout so callers get typed references to its views. inflate
 * builds the view tree, and bind looks up four child views by id and stores them with the root in
 * final fields. The root is stored twice, as rootView and as playContainer, so both fields point
 * to the same RelativeLayout. bind throws instead of returning a binding with a missing view.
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

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ImageView imvPlay;

  /**
   * Same object as rootView; bind fills both from the root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout playContainer;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final ExoRenderView videoviewDisplay;

  /**
   * Stores the references as given without checking them; bind is the path that verifies each view
   * exists.
   */
  public ActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView circleProgressView, @NonNull ImageView imvPlay,
      @NonNull RelativeLayout playContainer, @NonNull ImageView sdvCover,
      @NonNull ExoRenderView videoviewDisplay) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.imvPlay = imvPlay;
    this.playContainer = playContainer;
    this.sdvCover = sdvCover;
    this.videoviewDisplay = videoviewDisplay;
  }

  /**
   * Returns the root typed as RelativeLayout, while getRoot returns the same object as a plain
   * View for the ViewBinding interface.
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
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters; the view is
    // added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      // The root is cast rather than searched for; if it is not a RelativeLayout this throws
      // ClassCastException, but only after the two lookups above have succeeded.
      RelativeLayout playContainer = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.videoview_display;
      ExoRenderView videoviewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (videoviewDisplay == null) {
        break missingId;
      }

      return new ActivityVideoPlayBinding(playContainer, circleProgressView, imvPlay,
          playContainer, sdvCover, videoviewDisplay);
    }
    // id still holds the lookup that failed: if imvPlay is missing it holds R.id.imv_play, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
