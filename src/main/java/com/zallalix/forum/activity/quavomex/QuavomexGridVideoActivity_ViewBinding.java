/*
 * Connects QuavomexGridVideoActivity's toolbar, back area and title fields to views found by id,
 * and clears them on unbind. The one-argument constructor searches the activity window's decor
 * view, and the other searches a given root. Each binding unbinds once; its target reference is
 * dropped first, so a repeat call throws.
 */
package com.zallalix.forum.activity.quavomex;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class QuavomexGridVideoActivity_ViewBinding implements Unbinder {
    public QuavomexGridVideoActivity target;

    @UiThread
    public QuavomexGridVideoActivity_ViewBinding(QuavomexGridVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuavomexGridVideoActivity_ViewBinding(QuavomexGridVideoActivity target, View source) {
        this.target = target;

        // The quoted field name labels the error raised when an id is missing or the found view
        // has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_grid_video, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_grid_video, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_grid_video, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuavomexGridVideoActivity target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of an activity
        // this binding no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
    }
}
