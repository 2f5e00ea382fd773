/*
 * Binds the activity_setting_notification layout. inflate builds the view tree, and bind pulls out
 * the finish area, two ToggleButtons from the app's wedgit package and the toolbar, reusing the
 * root as contentLayout. A missing required id ends binding with a NullPointerException carrying
 * that id's resource name.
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

public final class ActivitySettingNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the root view, the same instance as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final ToggleButton settingNodisturbToggle;

  @NonNull
  public final ToggleButton settingUmengPushToggle;

  @NonNull
  public final Toolbar toolBar;

  /**
   * contentLayout is the third argument, between the two toggles, matching the call in bind.
   */
  public ActivitySettingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFinish, @NonNull ToggleButton settingNodisturbToggle,
      @NonNull LinearLayout contentLayout, @NonNull ToggleButton settingUmengPushToggle,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rlFinish = rlFinish;
    this.settingNodisturbToggle = settingNodisturbToggle;
    this.settingUmengPushToggle = settingUmengPushToggle;
    this.toolBar = toolBar;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps a single attach; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Ends in either a fully built binding or the exception below. The id variable records which
    // lookup failed; for example, a missing setting_umeng_push leaves that id for the message.
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      // The field is named settingNodisturbToggle but the id is setting_nodisturb, so errors name
      // the id.
      id = R.id.setting_nodisturb;
      ToggleButton settingNodisturbToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingNodisturbToggle == null) {
        break missingId;
      }

      // Cast instead of a lookup, and it runs after rl_finish and setting_nodisturb are found. A
      // missing one of those is reported before a wrong root type causes ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.setting_umeng_push;
      ToggleButton settingUmengPushToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingUmengPushToggle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivitySettingNotificationBinding((LinearLayout) rootView, rlFinish,
          settingNodisturbToggle, contentLayout, settingUmengPushToggle, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
