/*
 * Binds the nine child views of the activity_explain layout, whose root is a LinearLayout, to
 * typed fields. Inflation goes through either inflate overload into bind, or a caller passes an
 * existing tree straight to bind. bind searches the ids in a fixed order and returns a populated
 * holder only if every lookup succeeds; otherwise it throws with the first missing id's resource
 * name.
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
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class ActivityExplainBinding implements ViewBinding {
  /**
   * Layout root; bind casts it to LinearLayout, so the layout's top element must be a LinearLayout
   * or a subclass.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RRelativeLayout explainCredentials;

  @NonNull
  public final RRelativeLayout explainXieyi;

  @NonNull
  public final RRelativeLayout explainYinsi;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RRelativeLayout settingAppCollectInfo;

  @NonNull
  public final RRelativeLayout settingPermissionDes;

  @NonNull
  public final RRelativeLayout settingSdkCollectInfo;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSetting;

  /**
   * Six parameters share the RRelativeLayout type, so a swapped pair still compiles. The order
   * here must match the call at the end of bind.
   */
  public ActivityExplainBinding(@NonNull LinearLayout rootView,
      @NonNull RRelativeLayout explainCredentials, @NonNull RRelativeLayout explainXieyi,
      @NonNull RRelativeLayout explainYinsi, @NonNull RelativeLayout rlFinish,
      @NonNull RRelativeLayout settingAppCollectInfo,
      @NonNull RRelativeLayout settingPermissionDes,
      @NonNull RRelativeLayout settingSdkCollectInfo, @NonNull Toolbar toolBar,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.explainCredentials = explainCredentials;
    this.explainXieyi = explainXieyi;
    this.explainYinsi = explainYinsi;
    this.rlFinish = rlFinish;
    this.settingAppCollectInfo = settingAppCollectInfo;
    this.settingPermissionDes = settingPermissionDes;
    this.settingSdkCollectInfo = settingSdkCollectInfo;
    this.toolBar = toolBar;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent. The parent,
    // if given, still supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break out of this block leaves id identifying
    // the first missing view. Success returns from inside the block.
    missingId: {
      id = R.id.explain_credentials;
      RRelativeLayout explainCredentials = ViewBindings.findChildViewById(rootView, id);
      if (explainCredentials == null) {
        break missingId;
      }

      id = R.id.explain_xieyi;
      RRelativeLayout explainXieyi = ViewBindings.findChildViewById(rootView, id);
      if (explainXieyi == null) {
        break missingId;
      }

      id = R.id.explain_yinsi;
      RRelativeLayout explainYinsi = ViewBindings.findChildViewById(rootView, id);
      if (explainYinsi == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.setting_app_collect_info;
      RRelativeLayout settingAppCollectInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingAppCollectInfo == null) {
        break missingId;
      }

      id = R.id.setting_permission_des;
      RRelativeLayout settingPermissionDes = ViewBindings.findChildViewById(rootView, id);
      if (settingPermissionDes == null) {
        break missingId;
      }

      id = R.id.setting_sdk_collect_info;
      RRelativeLayout settingSdkCollectInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingSdkCollectInfo == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Typed as the androidx Toolbar. A platform android.widget.Toolbar under this id would not
      // match that class and would throw ClassCastException on assignment.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Runs only after all nine lookups are non-null, which justifies the NonNull fields.
      return new ActivityExplainBinding((LinearLayout) rootView, explainCredentials, explainXieyi,
          explainYinsi, rlFinish, settingAppCollectInfo, settingPermissionDes,
          settingSdkCollectInfo, toolBar, tvSetting);
    }
    // Example: if explain_credentials and explain_xieyi are found but explain_yinsi is not, id is
    // R.id.explain_yinsi, and its package:id/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
