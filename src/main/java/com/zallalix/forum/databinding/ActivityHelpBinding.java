/*
 * Binds the help layout to typed references for its toolbar, four RelativeLayout rows, the
 * tb_network toggle and the tv_setting text. Callers reach bind either with an inflated root or
 * through the inflate overloads, which inflate activity_help without attaching it and then call
 * bind. bind needs all seven children to be present; the first absent id in lookup order ends the
 * search with a NullPointerException that carries that id's resource name.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final RelativeLayout shareErrorLayout;

  @NonNull
  public final RelativeLayout uploadErrorLayout;

  @NonNull
  public final RelativeLayout nightSettingLayout;

  /**
   * ToggleButton here is the app's own com.zallalix.forum.wedgit class, imported in place of the
   * platform widget with the same simple name.
   */
  @NonNull
  public final ToggleButton networkToggle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView settingText;

  /**
   * Stores the references unchecked; a null passed here stays null, since only bind tests for
   * missing views.
   */
  public ActivityHelpBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finishLayout, @NonNull RelativeLayout shareErrorLayout,
      @NonNull RelativeLayout uploadErrorLayout, @NonNull RelativeLayout nightSettingLayout,
      @NonNull ToggleButton networkToggle, @NonNull Toolbar toolbar, @NonNull TextView settingText) {
    this.rootLayout = rootView;
    this.finishLayout = finishLayout;
    this.shareErrorLayout = shareErrorLayout;
    this.uploadErrorLayout = uploadErrorLayout;
    this.nightSettingLayout = nightSettingLayout;
    this.networkToggle = networkToggle;
    this.toolbar = toolbar;
    this.settingText = settingText;
  }

  /**
   * Same object as getRoot, narrowed to LinearLayout.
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

  /**
   * Delegates with a null parent and no attachment, so the caller adds getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches to parent, which only lends layout parameters; with attachToParent
   * true the root is added afterwards, so parent must then be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any lookup that returns null breaks out here, leaving id set to that lookup's id.
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.rl_share_error;
      RelativeLayout shareErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareErrorLayout == null) {
        break missingId;
      }

      id = R.id.rl_upload_error;
      RelativeLayout uploadErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorLayout == null) {
        break missingId;
      }

      // setting_night is bound as a RelativeLayout like the three rows before it, so a view of
      // another class under that id fails with a ClassCastException, not the missing-view error.
      id = R.id.setting_night;
      RelativeLayout nightSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (nightSettingLayout == null) {
        break missingId;
      }

      id = R.id.tb_network;
      ToggleButton networkToggle = ViewBindings.findChildViewById(rootView, id);
      if (networkToggle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if activity_help's root is not a LinearLayout.
      return new ActivityHelpBinding((LinearLayout) rootView, finishLayout, shareErrorLayout,
          uploadErrorLayout, nightSettingLayout, networkToggle, toolbar, settingText);
    }
    // For example, if rl_upload_error and tv_setting are both absent, the search stops at
    // rl_upload_error, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
