/*
 * Binds SettingNotificationActivity's toolbar, close area and two toggle buttons by id, and nulls
 * them in unbind. Each lookup fails if the view is missing or has the wrong type.
 */
package com.zallalix.forum.activity.Setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;

public class SettingNotificationActivity_ViewBinding implements Unbinder {
    public SettingNotificationActivity target;

    @UiThread
    public SettingNotificationActivity_ViewBinding(SettingNotificationActivity target) {
        // Without an explicit root, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingNotificationActivity_ViewBinding(SettingNotificationActivity target, View source) {
        this.target = target;

        // The field name in quotes appears only in the error raised for a missing or mistyped
        // view.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.btn_umeng_push = Utils.findRequiredViewAsType(source, R.id.setting_umeng_push, "field 'btn_umeng_push'", ToggleButton.class);
        target.btn_nodisturb = Utils.findRequiredViewAsType(source, R.id.setting_nodisturb, "field 'btn_nodisturb'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingNotificationActivity target = this.target;
        // The target reference is cleared first, so repeating unbind raises this exception rather
        // than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.toolbar = null;
        target.btn_umeng_push = null;
        target.btn_nodisturb = null;
    }
}
