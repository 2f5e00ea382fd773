/*
 * Binds the reward settings layout to typed fields: a save button, an editable text field, a
 * finish area and a toolbar title. The inflate overloads inflate the layout and hand the root to
 * bind, which finds each child by id in order and throws on the first one missing. The root
 * LinearLayout is kept both as rootLayout and as containerLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivitySettingRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText rewardContent;

  @NonNull
  public final RelativeLayout finishLayout;

  /**
   * Same object as rootLayout; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView toolbarTitle;

  public ActivitySettingRewardBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button saveButton, @NonNull EditText rewardContent,
      @NonNull RelativeLayout finishLayout, @NonNull LinearLayout containerLayout,
      @NonNull TextView toolbarTitle) {
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.rewardContent = rewardContent;
    this.finishLayout = finishLayout;
    this.containerLayout = containerLayout;
    this.toolbarTitle = toolbarTitle;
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
  public static ActivitySettingRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the root can be added explicitly below; passing a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_setting_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingRewardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null lookup leaves this block through break, with id naming the view that was missing.
    missingId: {
      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.reward_content;
      // rewardContent must be an EditText; a different view type under this id throws
      // ClassCastException here, not the missing-view exception.
      EditText rewardContent = ViewBindings.findChildViewById(rootView, id);
      if (rewardContent == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      // Cast of the root itself; a root of another layout type fails here with ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tv_toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivitySettingRewardBinding((LinearLayout) rootView, saveButton, rewardContent,
          finishLayout, containerLayout, toolbarTitle);
    }
    // Only reached after a break: e.g. if btn_save is present but reward_content is not, id is
    // reward_content and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
