/*
 * Connects CompanyChatActivity's three view fields and its finish control to views found under a
 * given root, and undoes this in unbind. The one-argument constructor uses the window's decor view
 * as the root. Each lookup is required, so a missing id fails when the binding is created. unbind
 * may run once; a second call throws because target has already been cleared.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class CompanyChatActivity_ViewBinding implements Unbinder {
    public CompanyChatActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    public View finishView;

    @UiThread
    public CompanyChatActivity_ViewBinding(CompanyChatActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CompanyChatActivity_ViewBinding(final CompanyChatActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_chat_activity, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.TvChatGroupName = Utils.findRequiredViewAsType(source, R.id.tv_chat_group_name, "field 'TvChatGroupName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        finishView = view;
        // The debouncing listener forwards clicks to the activity's onClick, which finishes the
        // activity.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.TvChatGroupName = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }
}
