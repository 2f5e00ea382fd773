/*
 * Gives typed access to the activity_young_mode layout's toolbar, two RelativeLayout containers
 * and a text view. Inflating hands the root to bind, which looks up the four children by id and
 * throws NullPointerException if any is absent before constructing the binding.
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

/**
 * View binding for activity_young_mode.
 */
public final class ActivityYoungModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so the view under this
   * id must be of the appcompat class.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlYoungModeSwitch;

  @NonNull
  public final TextView tvYoungModeSwitch;

  public ActivityYoungModeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolBar,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlYoungModeSwitch,
      @NonNull TextView tvYoungModeSwitch) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.rlFinish = rlFinish;
    this.rlYoungModeSwitch = rlYoungModeSwitch;
    this.tvYoungModeSwitch = tvYoungModeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_young_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoungModeBinding bind(@NonNull View rootView) {
    Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
    RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, R.id.rl_finish);
    RelativeLayout rlYoungModeSwitch = ViewBindings.findChildViewById(rootView, R.id.rl_young_mode_switch);
    TextView tvYoungModeSwitch = ViewBindings.findChildViewById(rootView, R.id.tv_young_mode_switch);
    // Checked together after all four lookups; the message names the layout only, so a missing id
    // has to be traced by checking each one.
    if (toolBar == null || rlFinish == null || rlYoungModeSwitch == null ||
        tvYoungModeSwitch == null) {
      throw new NullPointerException("Missing required view in activity_young_mode");
    }
    // The root must be a LinearLayout, since the cast throws ClassCastException for any other root
    // type.
    return new ActivityYoungModeBinding((LinearLayout) rootView, toolBar, rlFinish,
        rlYoungModeSwitch, tvYoungModeSwitch);
  }
}
