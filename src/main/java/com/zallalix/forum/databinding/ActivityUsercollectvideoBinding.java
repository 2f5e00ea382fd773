/*
 * Wraps the activity_usercollectvideo layout, exposing its root LinearLayout and four child views
 * as final fields. Both inflate methods hand the inflated root to bind, which looks up each child
 * by id and throws, naming the first missing id, unless all four are present. Fields are set once
 * in the constructor and never reassigned.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityUsercollectvideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout finishCollectVideo;

  @NonNull
  public final FrameLayout layout2;

  @NonNull
  public final TextView titleCollectVideo;

  @NonNull
  public final Toolbar toolBarCollectVideo;

  public ActivityUsercollectvideoBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout finishCollectVideo, @NonNull FrameLayout layout2,
      @NonNull TextView titleCollectVideo, @NonNull Toolbar toolBarCollectVideo) {
    this.rootLayout = rootLayout;
    this.finishCollectVideo = finishCollectVideo;
    this.layout2 = layout2;
    this.titleCollectVideo = titleCollectVideo;
    this.toolBarCollectVideo = toolBarCollectVideo;
  }

  /**
   * Typed form of getRoot, returning the same LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUsercollectvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsercollectvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached with a parent yields the parent's layout params, and bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_usercollectvideo, parent, false);
    // attachToParent true requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsercollectvideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run finish_collect_video, layout2, title_collect_video, tool_bar_collect_video; a
    // null breaks out at once with id on that entry, so with layout2 absent the two later ids are
    // skipped.
    missingId: {
      id = R.id.finish_collect_video;
      RelativeLayout finishCollectVideo = ViewBindings.findChildViewById(rootView, id);
      if (finishCollectVideo == null) {
        break missingId;
      }

      id = R.id.layout2;
      FrameLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.title_collect_video;
      TextView titleCollectVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleCollectVideo == null) {
        break missingId;
      }

      id = R.id.tool_bar_collect_video;
      Toolbar toolBarCollectVideo = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCollectVideo == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast needs the root to be a LinearLayout or it
      // throws ClassCastException.
      return new ActivityUsercollectvideoBinding((LinearLayout) rootView, finishCollectVideo,
          layout2, titleCollectVideo, toolBarCollectVideo);
    }
    // Only reached after a break; the recorded id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
