/*
 * Connects SettingActivity's fields to the views of its settings screen. The constructor finds
 * each id under a root view, casts it to the field's type and assigns it to the activity. unbind
 * drops the activity reference and nulls every field. Every lookup is required, so the layout must
 * contain each listed id with a matching view type or the whole binding fails. Most entries are
 * RelativeLayout rows; the exceptions are three TextViews, the appcompat Toolbar and the app's own
 * ToggleButton.
 */
package com.zallalix.forum.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so SettingActivity must have set its content view
    // before this constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // The quoted string only names the field in the error raised when the id is missing or has
    // another type; the id alone drives the lookup.
    target.tv_setting_login_or_logout = Utils.findRequiredViewAsType(source, R.id.tv_setting_login_or_logout , "field 'tv_setting_login_or_logout'", TextView.class);
    target.rl_setting_login_or_logout = Utils.findRequiredViewAsType(source, R.id.rl_setting_login_or_logout , "field 'rl_setting_login_or_logout'", RelativeLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    // The id is tool_bar while the field is toolbar, so a search by field name will not find this
    // line.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.setting_message = Utils.findRequiredViewAsType(source, R.id.setting_message, "field 'setting_message'", RelativeLayout.class);
    target.setting_notification = Utils.findRequiredViewAsType(source, R.id.setting_notification, "field 'setting_notification'", RelativeLayout.class);
    target.setting_read_history = Utils.findRequiredViewAsType(source, R.id.setting_read_history , "field 'setting_read_history'", RelativeLayout.class);
    target.setting_clear_cache = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache , "field 'setting_clear_cache'", RelativeLayout.class);
    target.setting_app_info = Utils.findRequiredViewAsType(source, R.id.setting_app_info , "field 'setting_app_info'", RelativeLayout.class);
    target.setting_feed_back = Utils.findRequiredViewAsType(source, R.id.setting_feed_back , "field 'setting_feed_back'", RelativeLayout.class);
    // setting_cache_num and tv_setting are, besides the login text, the only entries bound as
    // TextView. The layout must use a TextView or a subclass for them.
    target.setting_cache_num = Utils.findRequiredViewAsType(source, R.id.setting_cache_num , "field 'setting_cache_num'", TextView.class);
    target.rl_setting_reward = Utils.findRequiredViewAsType(source, R.id.rl_setting_reward , "field 'rl_setting_reward'", RelativeLayout.class);
    target.rl_setting_video = Utils.findRequiredViewAsType(source, R.id.rl_setting_video , "field 'rl_setting_video'", RelativeLayout.class);
    target.setting_font = Utils.findRequiredViewAsType(source, R.id.setting_font, "field 'setting_font'", RelativeLayout.class);
    target.setting_update = Utils.findRequiredViewAsType(source, R.id.setting_update, "field 'setting_update'", RelativeLayout.class);
    target.setting_clear_chat = Utils.findRequiredViewAsType(source, R.id.setting_clear_chat, "field 'setting_clear_chat'", RelativeLayout.class);
    target.rl_setting_private = Utils.findRequiredViewAsType(source, R.id.rl_setting_private, "field 'rl_setting_private'", RelativeLayout.class);
    target.rl_setting_private_protect = Utils.findRequiredViewAsType(source, R.id.rl_setting_private_protect, "field 'rl_setting_private_protect'", RelativeLayout.class);
    target.rl_setting_account = Utils.findRequiredViewAsType(source, R.id.rl_setting_account, "field 'rl_setting_account'", RelativeLayout.class);
    // Field rl_manager_account is filled from id rl_manage_account; the two names differ.
    target.rl_manager_account = Utils.findRequiredViewAsType(source, R.id.rl_manage_account, "field 'rl_manager_account'", RelativeLayout.class);
    // ToggleButton here is com.zallalix.forum.wedgit.ToggleButton from the imports, not the
    // Android widget of that name.
    target.tb_night = Utils.findRequiredViewAsType(source, R.id.tb_night, "field 'tb_night'", ToggleButton.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    target.rlSettingHelp = Utils.findRequiredViewAsType(source, R.id.rl_setting_help , "field 'rlSettingHelp'", RelativeLayout.class);
    // From here on, the fields use camelCase names while their ids keep the setting_ prefix. For
    // example, rlSettingDarkMode comes from setting_dark_mode.
    target.rlSettingDarkMode = Utils.findRequiredViewAsType(source, R.id.setting_dark_mode, "field 'rlSettingDarkMode'", RelativeLayout.class);
    target.rlSettingYoungMode = Utils.findRequiredViewAsType(source, R.id.setting_young_mode, "field 'rlSettingYoungMode'", RelativeLayout.class);
    target.rlAppCollectInfo = Utils.findRequiredViewAsType(source, R.id.setting_app_collect_info , "field 'rlAppCollectInfo'", RelativeLayout.class);
    target.rlSdkCollectInfo = Utils.findRequiredViewAsType(source, R.id.setting_sdk_collect_info , "field 'rlSdkCollectInfo'", RelativeLayout.class);
    target.rlSettingPermissionDes = Utils.findRequiredViewAsType(source, R.id.setting_permission_des , "field 'rlSettingPermissionDes'", RelativeLayout.class);
    target.settingOlderMode = Utils.findRequiredViewAsType(source, R.id.setting_older_mode, "field 'settingOlderMode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound. Every field assigned in the constructor
    // is cleared here, so a field added above needs a matching line here.
    target.tv_setting_login_or_logout = null;
    target.rl_setting_login_or_logout = null;
    target.rl_finish = null;
    target.toolbar = null;
    target.setting_message = null;
    target.setting_notification = null;
    target.setting_read_history = null;
    target.setting_clear_cache = null;
    target.setting_app_info = null;
    target.setting_feed_back = null;
    target.setting_cache_num = null;
    target.rl_setting_reward = null;
    target.rl_setting_video = null;
    target.setting_font = null;
    target.setting_update = null;
    target.setting_clear_chat = null;
    target.rl_setting_private = null;
    target.rl_setting_private_protect = null;
    target.rl_setting_account = null;
    target.rl_manager_account = null;
    target.tb_night = null;
    target.tv_setting = null;
    target.rlSettingHelp = null;
    target.rlSettingDarkMode = null;
    target.rlSettingYoungMode = null;
    target.rlAppCollectInfo = null;
    target.rlSdkCollectInfo = null;
    target.rlSettingPermissionDes = null;
    target.settingOlderMode = null;
  }
}
