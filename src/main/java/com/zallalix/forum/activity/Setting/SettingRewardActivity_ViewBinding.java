/*
 * Connects the four view fields of SettingRewardActivity to their layout views, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor searches any given root. unbind nulls the fields and its own target, so
 * a second call throws IllegalStateException.
 */
package com.zallalix.forum.activity.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class SettingRewardActivity_ViewBinding implements Unbinder {
    public SettingRewardActivity target;

    @UiThread
    public SettingRewardActivity_ViewBinding(SettingRewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingRewardActivity_ViewBinding(SettingRewardActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and the view to have the stated type; otherwise it
        // throws, naming the quoted field.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
        target.reward_content = Utils.findRequiredViewAsType(source, R.id.reward_content, "field 'reward_content'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingRewardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.tv_toolbar_title = null;
        target.btn_save = null;
        target.reward_content = null;
    }
}
