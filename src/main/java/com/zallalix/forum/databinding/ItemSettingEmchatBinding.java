/*
 * Wraps the item_setting_emchat layout, a LinearLayout row with a divider view, a title TextView
 * and a toggle, giving typed access to each. inflate creates the row and passes it to bind. bind
 * looks the three children up in order and fails on the first absent one by throwing with its
 * resource name. It builds the binding only once all three are found.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;

public final class ItemSettingEmchatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final ToggleButton settingToggle;

  /**
   * Stores what bind found without checking it; callers building one directly must supply non-null
   * views themselves.
   */
  public ItemSettingEmchatBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView settingTitle, @NonNull ToggleButton settingToggle) {
    this.rootView = rootView;
    this.divider = divider;
    this.settingTitle = settingTitle;
    this.settingToggle = settingToggle;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingEmchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingEmchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here and is not attached, so the inflater returns the
    // row itself; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_setting_emchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingEmchatBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The divider field is filled from the id named line, so a layout search for divider will
      // not find it.
      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.setting_togglebutton;
      // ToggleButton is the app's own class from the wedgit package, not the platform widget, so a
      // view with this id of any other type makes the assignment throw ClassCastException.
      ToggleButton settingToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingToggle == null) {
        break missingId;
      }

      return new ItemSettingEmchatBinding((LinearLayout) rootView, divider, settingTitle,
          settingToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
