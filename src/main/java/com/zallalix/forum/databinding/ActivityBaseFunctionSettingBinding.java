/*
 * Gives typed, final references to the six child views of activity_base_function_setting and to
 * its LinearLayout root. inflate creates the layout and delegates to bind. bind looks each view up
 * in a fixed order. It either passes all of them to the constructor or throws a
 * NullPointerException naming the first one missing. Nothing is looked up again later, so the
 * fields stay the views found at bind time.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;

/**
 * Binding for activity_base_function_setting: a LinearLayout root with LinearLayout about_us_layout, ImageView back_button, LinearLayout base_mode_off_layout, LinearLayout base_mode_on_layout, ToggleButton toggle_base_mode, Toolbar toolbar.
 */
public final class ActivityBaseFunctionSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout baseModeOffLayout;

  @NonNull
  public final LinearLayout baseModeOnLayout;

  @NonNull
  public final ToggleButton toggleBaseMode;

  @NonNull
  public final Toolbar toolbar;

  public ActivityBaseFunctionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutUsLayout,
      @NonNull ImageView backButton,
      @NonNull LinearLayout baseModeOffLayout,
      @NonNull LinearLayout baseModeOnLayout,
      @NonNull ToggleButton toggleBaseMode,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.backButton = backButton;
    this.baseModeOffLayout = baseModeOffLayout;
    this.baseModeOnLayout = baseModeOnLayout;
    this.toggleBaseMode = toggleBaseMode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFunctionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFunctionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. The optional parent only shapes layout
    // parameters, and the addView below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_function_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFunctionSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // The block is left at once, so only the first missing view is reported. For example, if
    // base_mode_on_layout and toolbar were both absent, the lookups for about_us_layout,
    // back_button and base_mode_off_layout succeed, and the break comes with id =
    // R.id.base_mode_on_layout. toolbar is never searched.
    missingId: {
      id = R.id.about_us_layout;
      LinearLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.base_mode_off_layout;
      LinearLayout baseModeOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseModeOffLayout == null) {
        break missingId;
      }

      id = R.id.base_mode_on_layout;
      LinearLayout baseModeOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseModeOnLayout == null) {
        break missingId;
      }

      id = R.id.toggle_base_mode;
      // The result is assigned to the ToggleButton from this app's wedgit package, not the
      // platform one. Another view class under toggle_base_mode makes this line throw
      // ClassCastException.
      ToggleButton toggleBaseMode = ViewBindings.findChildViewById(rootView, id);
      if (toggleBaseMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBaseFunctionSettingBinding((LinearLayout) rootView, aboutUsLayout, backButton, baseModeOffLayout, baseModeOnLayout, toggleBaseMode, toolbar);
    }
    // The numeric id is converted to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
