/*
 * Binds the activity_setting_emchat layout. inflate creates the tree from the layout resource and
 * passes it to bind, which fetches the recycler view, finish area, speaker toggle, toolbar and
 * title by id, aliases the root as contentLayout and builds the holder. Every view is required,
 * and the first absent id aborts binding with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;

public final class ActivitySettingEmchatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set to the root itself by bind, so this is rootView under a second name.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerViewEmchat;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final ToggleButton settingEasemobMsgSpeakerToggle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow bind's order, not the field order: contentLayout comes fifth, after the
   * speaker toggle and before toolBar.
   */
  public ActivitySettingEmchatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewEmchat, @NonNull RelativeLayout rlFinish,
      @NonNull ToggleButton settingEasemobMsgSpeakerToggle, @NonNull LinearLayout contentLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerViewEmchat = recyclerViewEmchat;
    this.rlFinish = rlFinish;
    this.settingEasemobMsgSpeakerToggle = settingEasemobMsgSpeakerToggle;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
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
  public static ActivitySettingEmchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingEmchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the addView below is the only attach. A true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_setting_emchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingEmchatBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the error path with id still set to that view's id. The
    // message therefore names exactly one missing view, even if several are absent.
    missingId: {
      id = R.id.recyclerView_emchat;
      RecyclerView recyclerViewEmchat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmchat == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      // The resource id is setting_easemob_msg_speaker_togglebutton while the field drops the
      // suffix, so a missing view reports the resource id's name, not the field's.
      id = R.id.setting_easemob_msg_speaker_togglebutton;
      ToggleButton settingEasemobMsgSpeakerToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingEasemobMsgSpeakerToggle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after three lookups have already passed.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySettingEmchatBinding((LinearLayout) rootView, recyclerViewEmchat, rlFinish,
          settingEasemobMsgSpeakerToggle, contentLayout, toolBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
