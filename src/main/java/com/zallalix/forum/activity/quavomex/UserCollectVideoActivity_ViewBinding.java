/*
 * Connects UserCollectVideoActivity's toolbar, back area and title fields to views found by id,
 * and clears them on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches a given root. A binding can unbind only once, because
 * its target reference is dropped before the fields are cleared.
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

public class UserCollectVideoActivity_ViewBinding implements Unbinder {
    public UserCollectVideoActivity target;

    @UiThread
    public UserCollectVideoActivity_ViewBinding(UserCollectVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCollectVideoActivity_ViewBinding(UserCollectVideoActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when its id is absent or the view is not of
        // the requested type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_collect_video, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_collect_video, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_collect_video, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCollectVideoActivity target = this.target;
        // A second unbind finds the reference already null and throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
    }
}
