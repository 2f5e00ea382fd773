/*
 * Binds SettingEMChatActivity's view fields by id from its window or from a given root view, and
 * clears them again in unbind. Each lookup requires the view to exist with the stated type, and
 * unbind may run only once per binding.
 */
package com.zallalix.forum.activity.Setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;

public class SettingEMChatActivity_ViewBinding implements Unbinder {
    public SettingEMChatActivity target;

    @UiThread
    public SettingEMChatActivity_ViewBinding(SettingEMChatActivity target) {
        // Uses the activity's window decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingEMChatActivity_ViewBinding(SettingEMChatActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name appears in that error message.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.setting_easemob_msg_speaker_togglebutton = Utils.findRequiredViewAsType(source, R.id.setting_easemob_msg_speaker_togglebutton, "field 'setting_easemob_msg_speaker_togglebutton'", ToggleButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_emchat, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingEMChatActivity target = this.target;
        // A second unbind call fails here, because the target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.setting_easemob_msg_speaker_togglebutton = null;
        target.recyclerView = null;
    }
}
