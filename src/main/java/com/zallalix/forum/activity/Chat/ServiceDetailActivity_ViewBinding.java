/*
 * Finds the activity's toolbar, two RelativeLayouts, RecyclerView and SwipeRefreshLayout by id in
 * a source view and assigns them to its fields. Clicks on rl_finish and rl_expand go to the
 * activity's onClick through debouncing listeners. unbind clears those fields and listeners, and a
 * second call throws.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
    public ServiceDetailActivity target;

    public View rlFinishView;

    public View rlExpandView;

    @UiThread
    public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
        // The decor view is the default source, so any id in the window's content resolves.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
        this.target = target;

        // The findRequired calls throw if an id is missing, using the quoted description in the
        // message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onClick'");
        target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        // The view is kept so that unbind can detach its listener later.
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_expand, "field 'rlExpand' and method 'onClick'");
        target.rlExpand = Utils.castView(view, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
        rlExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceDetailActivity target = this.target;
        // A null target means unbind already ran, so the second call fails instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rlFinish = null;
        target.rlExpand = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        // Detaching the listeners stops the views from calling back into the released activity.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        rlExpandView.setOnClickListener(null);
        rlExpandView = null;
    }
}
