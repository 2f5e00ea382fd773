/*
 * Looks up the five views that PaiMyTopicActivity annotates with @BindView from a root view, and
 * assigns them to its fields; unbind clears those fields again.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.zallalix.forum.R;

public class PaiMyTopicActivity_ViewBinding implements Unbinder {
    public PaiMyTopicActivity target;

    @UiThread
    public PaiMyTopicActivity_ViewBinding(PaiMyTopicActivity target) {
        // With no root given, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiMyTopicActivity_ViewBinding(PaiMyTopicActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
        // layout mismatch fails here rather than later.
        target.rl_finish = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.tv_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swiperefreshlayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiMyTopicActivity target = this.target;
        // Unbinding is allowed once; the target reference is cleared before the fields, so a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.tv_name = null;
        target.toolbar = null;
        target.swiperefreshlayout = null;
        target.recyclerView = null;
    }
}
