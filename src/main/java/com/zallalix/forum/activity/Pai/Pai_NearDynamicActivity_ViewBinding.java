/*
 * Finds five required views by id in the given root view (the activity's decor view by default)
 * and stores each in the matching field of the activity. unbind sets those fields and its own
 * target to null, so a second call throws IllegalStateException.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

public class Pai_NearDynamicActivity_ViewBinding implements Unbinder {
    public Pai_NearDynamicActivity target;

    @UiThread
    public Pai_NearDynamicActivity_ViewBinding(Pai_NearDynamicActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Pai_NearDynamicActivity_ViewBinding(Pai_NearDynamicActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rl_pai = Utils.findRequiredViewAsType(source, R.id.rl_pai, "field 'rl_pai'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Pai_NearDynamicActivity target = this.target;
        // A cleared target marks an earlier unbind, which is why a repeat call fails instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.rl_finish = null;
        target.tv_name = null;
        target.rl_pai = null;
    }
}
