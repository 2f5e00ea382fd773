/*
 * Connects HomeInfoFlowFragment's two view fields to its inflated layout and detaches them again.
 * The constructor finds each view by id with a required, type-checked lookup. unbind() drops the
 * target and sets both fields to null, which the fragment's null checks rely on. Calling it a
 * second time throws IllegalStateException.
 */
package com.zallalix.forum.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class HomeInfoFlowFragment_ViewBinding implements Unbinder {
    public HomeInfoFlowFragment target;

    @UiThread
    public HomeInfoFlowFragment_ViewBinding(HomeInfoFlowFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeInfoFlowFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind reaches the exception above.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
