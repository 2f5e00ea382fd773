/*
 * Connects three view fields of SettingVideoActivity to the layout: the finish row, the toolbar
 * and the video toggle. Each lookup throws, naming the field, if the id is missing or has the
 * wrong type. unbind nulls the fields and the target, so it can succeed only once.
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

public class SettingVideoActivity_ViewBinding implements Unbinder {
    public SettingVideoActivity target;

    @UiThread
    public SettingVideoActivity_ViewBinding(SettingVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingVideoActivity_ViewBinding(SettingVideoActivity target, View source) {
        this.target = target;

        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.btn_video = Utils.findRequiredViewAsType(source, R.id.setting_video_togglebutton, "field 'btn_video'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingVideoActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.toolbar = null;
        target.btn_video = null;
    }
}
