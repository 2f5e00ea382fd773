/*
 * Binds the video settings layout, which holds a finish area, a custom toggle and a toolbar, to
 * typed fields. inflate creates the layout and delegates to bind; bind looks up the three children
 * in order and throws a NullPointerException naming the first one absent. The root LinearLayout
 * doubles as containerLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;

public final class ActivitySettingVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout finishLayout;

  /**
   * Refers to the root view itself, the same object as rootLayout.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ToggleButton videoToggle;

  @NonNull
  public final Toolbar toolBar;

  public ActivitySettingVideoBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout finishLayout, @NonNull LinearLayout containerLayout,
      @NonNull ToggleButton videoToggle, @NonNull Toolbar toolBar) {
    this.rootLayout = rootLayout;
    this.finishLayout = finishLayout;
    this.containerLayout = containerLayout;
    this.videoToggle = videoToggle;
    this.toolBar = toolBar;
  }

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
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block: any missing view breaks out to the throw, while success returns from inside
    // it.
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      // The container is the root cast to LinearLayout, so this step can fail only by
      // ClassCastException, never by break.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.setting_video_togglebutton;
      // The view under this id must be the app's own ToggleButton widget; a view of another class
      // throws ClassCastException on assignment.
      ToggleButton videoToggle = ViewBindings.findChildViewById(rootView, id);
      if (videoToggle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivitySettingVideoBinding((LinearLayout) rootView, finishLayout, containerLayout,
          videoToggle, toolBar);
    }
    // id holds the last lookup tried, so if rl_finish is missing the message names rl_finish and
    // the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
