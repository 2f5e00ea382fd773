/*
 * Holds typed references to the dark theme screen: a toolbar, a finish area, a follow-system
 * toggle, a LinearLayout container, four text views and a button, under a LinearLayout root.
 * inflate builds the tree and hands it to bind. bind looks up the nine children by id in a fixed
 * order and passes them, with the root, to the constructor. The first id that cannot be found ends
 * the lookups with a NullPointerException naming it, so later ids are never checked.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityDarkThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * ToggleButton here is the app's own widget type, not android.widget.ToggleButton, as the import
   * shows.
   */
  @NonNull
  public final ToggleButton tlbFollowSystem;

  /**
   * This is the androidx Toolbar, so the view under tool_bar must be of that class for the cast on
   * assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAllUser;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvWhite;

  /**
   * Four TextView parameters sit side by side; swapping their order would still compile but bind
   * the wrong views.
   */
  public ActivityDarkThemeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull LinearLayout llChoose, @NonNull RelativeLayout rlFinish,
      @NonNull ToggleButton tlbFollowSystem, @NonNull Toolbar toolBar,
      @NonNull TextView tvAllUser, @NonNull TextView tvNight, @NonNull TextView tvSetting,
      @NonNull TextView tvWhite) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.llChoose = llChoose;
    this.rlFinish = rlFinish;
    this.tlbFollowSystem = tlbFollowSystem;
    this.toolBar = toolBar;
    this.tvAllUser = tvAllUser;
    this.tvNight = tvNight;
    this.tvSetting = tvSetting;
    this.tvWhite = tvWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDarkThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDarkThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself; with true it would return the parent,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_dark_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDarkThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked case: if btn_sure and ll_choose are found but rl_finish is not, id holds
    // R.id.rl_finish when the break happens. The exception then names rl_finish's resource name,
    // and tlb_follow_system onward are never looked up.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tlb_follow_system;
      ToggleButton tlbFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (tlbFollowSystem == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_all_user;
      TextView tvAllUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUser == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_white;
      TextView tvWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvWhite == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast can still throw if the
      // layout's top view is not a LinearLayout.
      return new ActivityDarkThemeBinding((LinearLayout) rootView, btnSure, llChoose, rlFinish,
          tlbFollowSystem, toolBar, tvAllUser, tvNight, tvSetting, tvWhite);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
