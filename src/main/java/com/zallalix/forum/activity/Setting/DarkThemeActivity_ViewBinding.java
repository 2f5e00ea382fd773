/*
 * Wires the @BindView fields of DarkThemeActivity to views found under a root view and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root.
 * Each lookup fails with the field's description if the id is missing or the view has another
 * type. unbind can run only once: it clears target first, so a second call throws.
 */
package com.zallalix.forum.activity.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;

public class DarkThemeActivity_ViewBinding implements Unbinder {
    public DarkThemeActivity target;

    @UiThread
    public DarkThemeActivity_ViewBinding(DarkThemeActivity target) {
        // Binding must come after setContentView, as in DarkThemeActivity.init, or the decor view
        // will not yet contain these ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DarkThemeActivity_ViewBinding(DarkThemeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        target.tlbFollowSystem = Utils.findRequiredViewAsType(source, R.id.tlb_follow_system, "field 'tlbFollowSystem'", ToggleButton.class);
        target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        target.tvWhite = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'tvWhite'", TextView.class);
        target.tvNight = Utils.findRequiredViewAsType(source, R.id.tv_night, "field 'tvNight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DarkThemeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view references are dropped so the activity no longer holds them after unbinding.
        target.toolbar = null;
        target.rlFinish = null;
        target.btnSure = null;
        target.tlbFollowSystem = null;
        target.llChoose = null;
        target.tvWhite = null;
        target.tvNight = null;
    }
}
