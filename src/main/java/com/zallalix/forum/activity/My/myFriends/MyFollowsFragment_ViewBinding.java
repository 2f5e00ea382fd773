/*
 * Uses ButterKnife to bind MyFollowsFragment's swipe-refresh layout and RecyclerView from the
 * fragment's root view by ID. unbind clears them again, and a second unbind throws.
 */
package com.zallalix.forum.activity.My.myFriends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class MyFollowsFragment_ViewBinding implements Unbinder {

    public MyFollowsFragment target;

    @UiThread
    public MyFollowsFragment_ViewBinding(MyFollowsFragment target, View source) {
        this.target = target;
        this.target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        this.target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // Clearing `target` first means any further unbind hits the exception branch.
        MyFollowsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.swipeRefreshLayout = null;
            target.recyclerView = null;
        }
    }
}
