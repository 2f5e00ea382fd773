/*
 * Binds the activity_setting layout, a screen of 34 required child views under a LinearLayout
 * root. inflate builds the tree and hands it to bind, which looks up each child by id, casts it to
 * the field's type and passes them all to the constructor. The resulting object exposes the views
 * as final public fields, and getRoot or getRootLayout returns the tree for the screen to install.
 * Binding is all or nothing: the first child not found ends it with a NullPointerException naming
 * that id, and no partial binding is returned.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot and getRootLayout; bind also passes it as
   * contentLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a separate child: bind casts the root itself into this field, so changes made through
   * either reference affect the same view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivOlderArrow;

  /**
   * Found under the rl_finish id, the same id that the young-password, emchat and notification
   * bindings in this package look up.
   */
  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * Declared as RRelativeLayout while some rows are plain RelativeLayout. Each declared type has
   * to match the view class in the layout, because a mismatch fails with ClassCastException when
   * bind assigns the lookup result.
   */
  @NonNull
  public final RRelativeLayout rlManageAccount;

  @NonNull
  public final RelativeLayout rlSettingAccount;

  @NonNull
  public final RRelativeLayout rlSettingHelp;

  @NonNull
  public final RRelativeLayout rlSettingLoginOrLogout;

  @NonNull
  public final RRelativeLayout rlSettingPrivate;

  @NonNull
  public final RRelativeLayout rlSettingPrivateProtect;

  @NonNull
  public final RRelativeLayout rlSettingReward;

  @NonNull
  public final RelativeLayout rlSettingVideo;

  @NonNull
  public final RRelativeLayout settingAppCollectInfo;

  @NonNull
  public final RelativeLayout settingAppExplain;

  @NonNull
  public final RelativeLayout settingAppInfo;

  /**
   * One of three TextView fields, with tvSetting and tvSettingLoginOrLogout.
   */
  @NonNull
  public final TextView settingCacheNum;

  @NonNull
  public final RelativeLayout settingClearCache;

  /**
   * One of three ImageView fields, with ivOlderArrow and settingClearChatIcon.
   */
  @NonNull
  public final ImageView settingClearCacheIcon;

  @NonNull
  public final RelativeLayout settingClearChat;

  @NonNull
  public final ImageView settingClearChatIcon;

  @NonNull
  public final RRelativeLayout settingDarkMode;

  @NonNull
  public final RelativeLayout settingFeedBack;

  @NonNull
  public final RelativeLayout settingFont;

  @NonNull
  public final RelativeLayout settingMessage;

  @NonNull
  public final RelativeLayout settingNight;

  @NonNull
  public final RelativeLayout settingNotification;

  @NonNull
  public final RelativeLayout settingOlderMode;

  @NonNull
  public final RRelativeLayout settingPermissionDes;

  @NonNull
  public final RRelativeLayout settingReadHistory;

  @NonNull
  public final RelativeLayout settingSdkCollectInfo;

  @NonNull
  public final RRelativeLayout settingUpdate;

  @NonNull
  public final RRelativeLayout settingYoungMode;

  /**
   * Typed as the app's own ToggleButton from the wedgit package, the same class the emchat and
   * notification bindings use, not android.widget.ToggleButton.
   */
  @NonNull
  public final ToggleButton tbNight;

  /**
   * The androidx.appcompat Toolbar, looked up under tool_bar like in the other bindings here.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSettingLoginOrLogout;

  /**
   * Takes 36 views in the exact order bind passes them, which differs from the field order:
   * contentLayout is the 23rd argument, between settingFont and settingMessage. Many neighbouring
   * parameters share a type, so swapping two of them still compiles and silently binds the wrong
   * view.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOlderArrow,
      @NonNull RelativeLayout rlFinish, @NonNull RRelativeLayout rlManageAccount,
      @NonNull RelativeLayout rlSettingAccount, @NonNull RRelativeLayout rlSettingHelp,
      @NonNull RRelativeLayout rlSettingLoginOrLogout, @NonNull RRelativeLayout rlSettingPrivate,
      @NonNull RRelativeLayout rlSettingPrivateProtect, @NonNull RRelativeLayout rlSettingReward,
      @NonNull RelativeLayout rlSettingVideo, @NonNull RRelativeLayout settingAppCollectInfo,
      @NonNull RelativeLayout settingAppExplain, @NonNull RelativeLayout settingAppInfo,
      @NonNull TextView settingCacheNum, @NonNull RelativeLayout settingClearCache,
      @NonNull ImageView settingClearCacheIcon, @NonNull RelativeLayout settingClearChat,
      @NonNull ImageView settingClearChatIcon, @NonNull RRelativeLayout settingDarkMode,
      @NonNull RelativeLayout settingFeedBack, @NonNull RelativeLayout settingFont,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout settingMessage,
      @NonNull RelativeLayout settingNight, @NonNull RelativeLayout settingNotification,
      @NonNull RelativeLayout settingOlderMode, @NonNull RRelativeLayout settingPermissionDes,
      @NonNull RRelativeLayout settingReadHistory, @NonNull RelativeLayout settingSdkCollectInfo,
      @NonNull RRelativeLayout settingUpdate, @NonNull RRelativeLayout settingYoungMode,
      @NonNull ToggleButton tbNight, @NonNull Toolbar toolBar, @NonNull TextView tvSetting,
      @NonNull TextView tvSettingLoginOrLogout) {
    // Only stores references and checks no argument. The @NonNull contract rests on callers, which
    // bind meets by testing every lookup first.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivOlderArrow = ivOlderArrow;
    this.rlFinish = rlFinish;
    this.rlManageAccount = rlManageAccount;
    this.rlSettingAccount = rlSettingAccount;
    this.rlSettingHelp = rlSettingHelp;
    this.rlSettingLoginOrLogout = rlSettingLoginOrLogout;
    this.rlSettingPrivate = rlSettingPrivate;
    this.rlSettingPrivateProtect = rlSettingPrivateProtect;
    this.rlSettingReward = rlSettingReward;
    this.rlSettingVideo = rlSettingVideo;
    this.settingAppCollectInfo = settingAppCollectInfo;
    this.settingAppExplain = settingAppExplain;
    this.settingAppInfo = settingAppInfo;
    this.settingCacheNum = settingCacheNum;
    this.settingClearCache = settingClearCache;
    this.settingClearCacheIcon = settingClearCacheIcon;
    this.settingClearChat = settingClearChat;
    this.settingClearChatIcon = settingClearChatIcon;
    this.settingDarkMode = settingDarkMode;
    this.settingFeedBack = settingFeedBack;
    this.settingFont = settingFont;
    this.settingMessage = settingMessage;
    this.settingNight = settingNight;
    this.settingNotification = settingNotification;
    this.settingOlderMode = settingOlderMode;
    this.settingPermissionDes = settingPermissionDes;
    this.settingReadHistory = settingReadHistory;
    this.settingSdkCollectInfo = settingSdkCollectInfo;
    this.settingUpdate = settingUpdate;
    this.settingYoungMode = settingYoungMode;
    this.tbNight = tbNight;
    this.toolBar = toolBar;
    this.tvSetting = tvSetting;
    this.tvSettingLoginOrLogout = tvSettingLoginOrLogout;
  }

  /**
   * Same object as getRoot, typed as LinearLayout so callers can use layout-specific methods
   * without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Returns the same root as getRootLayout, widened to View as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the root, so the root's layout_
   * attributes from the XML are not applied here.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the explicit addView does the attach. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so a layout missing a child fails here as well.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id is written before each lookup and left unchanged on a break, so after the block it names
    // the view that was missing.
    int id;
    // Labeled block used as a jump target: any failed lookup breaks out to the error code below,
    // and only full success reaches the return inside. Lookups run in a fixed order and stop at
    // the first null. If two views are missing, only the earlier one is reported, such as
    // rl_finish before setting_font.
    missingId: {
      id = R.id.iv_older_arrow;
      // findChildViewById searches rootView's descendants. The result is cast to the variable's
      // type at assignment, so a view of another class throws ClassCastException rather than
      // breaking out.
      ImageView ivOlderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOlderArrow == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_manage_account;
      RRelativeLayout rlManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlManageAccount == null) {
        break missingId;
      }

      id = R.id.rl_setting_account;
      RelativeLayout rlSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingAccount == null) {
        break missingId;
      }

      id = R.id.rl_setting_help;
      RRelativeLayout rlSettingHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingHelp == null) {
        break missingId;
      }

      id = R.id.rl_setting_login_or_logout;
      RRelativeLayout rlSettingLoginOrLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingLoginOrLogout == null) {
        break missingId;
      }

      id = R.id.rl_setting_private;
      RRelativeLayout rlSettingPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPrivate == null) {
        break missingId;
      }

      id = R.id.rl_setting_private_protect;
      RRelativeLayout rlSettingPrivateProtect = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPrivateProtect == null) {
        break missingId;
      }

      id = R.id.rl_setting_reward;
      RRelativeLayout rlSettingReward = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingReward == null) {
        break missingId;
      }

      id = R.id.rl_setting_video;
      RelativeLayout rlSettingVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingVideo == null) {
        break missingId;
      }

      id = R.id.setting_app_collect_info;
      RRelativeLayout settingAppCollectInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingAppCollectInfo == null) {
        break missingId;
      }

      id = R.id.setting_app_explain;
      RelativeLayout settingAppExplain = ViewBindings.findChildViewById(rootView, id);
      if (settingAppExplain == null) {
        break missingId;
      }

      id = R.id.setting_app_info;
      RelativeLayout settingAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingAppInfo == null) {
        break missingId;
      }

      id = R.id.setting_cache_num;
      TextView settingCacheNum = ViewBindings.findChildViewById(rootView, id);
      if (settingCacheNum == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache;
      RelativeLayout settingClearCache = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCache == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache_icon;
      ImageView settingClearCacheIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCacheIcon == null) {
        break missingId;
      }

      id = R.id.setting_clear_chat;
      RelativeLayout settingClearChat = ViewBindings.findChildViewById(rootView, id);
      if (settingClearChat == null) {
        break missingId;
      }

      id = R.id.setting_clear_chat_icon;
      ImageView settingClearChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingClearChatIcon == null) {
        break missingId;
      }

      id = R.id.setting_dark_mode;
      RRelativeLayout settingDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (settingDarkMode == null) {
        break missingId;
      }

      id = R.id.setting_feed_back;
      RelativeLayout settingFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (settingFeedBack == null) {
        break missingId;
      }

      id = R.id.setting_font;
      RelativeLayout settingFont = ViewBindings.findChildViewById(rootView, id);
      if (settingFont == null) {
        break missingId;
      }

      // Not a lookup: the root is cast into contentLayout. A root that is not a LinearLayout
      // therefore throws ClassCastException only after the 21 preceding lookups have succeeded.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.setting_message;
      RelativeLayout settingMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingMessage == null) {
        break missingId;
      }

      id = R.id.setting_night;
      RelativeLayout settingNight = ViewBindings.findChildViewById(rootView, id);
      if (settingNight == null) {
        break missingId;
      }

      id = R.id.setting_notification;
      RelativeLayout settingNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingNotification == null) {
        break missingId;
      }

      id = R.id.setting_older_mode;
      RelativeLayout settingOlderMode = ViewBindings.findChildViewById(rootView, id);
      if (settingOlderMode == null) {
        break missingId;
      }

      id = R.id.setting_permission_des;
      RRelativeLayout settingPermissionDes = ViewBindings.findChildViewById(rootView, id);
      if (settingPermissionDes == null) {
        break missingId;
      }

      id = R.id.setting_read_history;
      RRelativeLayout settingReadHistory = ViewBindings.findChildViewById(rootView, id);
      if (settingReadHistory == null) {
        break missingId;
      }

      id = R.id.setting_sdk_collect_info;
      RelativeLayout settingSdkCollectInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingSdkCollectInfo == null) {
        break missingId;
      }

      id = R.id.setting_update;
      RRelativeLayout settingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingUpdate == null) {
        break missingId;
      }

      id = R.id.setting_young_mode;
      RRelativeLayout settingYoungMode = ViewBindings.findChildViewById(rootView, id);
      if (settingYoungMode == null) {
        break missingId;
      }

      id = R.id.tb_night;
      ToggleButton tbNight = ViewBindings.findChildViewById(rootView, id);
      if (tbNight == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Last of the 34 lookups; reaching the return means every required child was found.
      id = R.id.tv_setting_login_or_logout;
      TextView tvSettingLoginOrLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLoginOrLogout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; the root is passed
      // twice, once as rootView and once as contentLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, ivOlderArrow, rlFinish,
          rlManageAccount, rlSettingAccount, rlSettingHelp, rlSettingLoginOrLogout,
          rlSettingPrivate, rlSettingPrivateProtect, rlSettingReward, rlSettingVideo,
          settingAppCollectInfo, settingAppExplain, settingAppInfo, settingCacheNum,
          settingClearCache, settingClearCacheIcon, settingClearChat, settingClearChatIcon,
          settingDarkMode, settingFeedBack, settingFont, contentLayout, settingMessage, settingNight,
          settingNotification, settingOlderMode, settingPermissionDes, settingReadHistory,
          settingSdkCollectInfo, settingUpdate, settingYoungMode, tbNight, toolBar, tvSetting,
          tvSettingLoginOrLogout);
    }
    // Reached only by a break. getResourceName turns the int id into a name of the form
    // package:id/entry, so a missing settingFont is reported as ...:id/setting_font.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates through inflate to whichever caller created the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
