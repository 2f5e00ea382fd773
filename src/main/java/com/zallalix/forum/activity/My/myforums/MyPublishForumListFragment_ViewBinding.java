/*
 * Binds the date label, refresh layout and list of MyPublishForumListFragment from a source view
 * passed in by the caller, each as a required view of the declared type, and nulls those fields on
 * unbind. Only the two-argument constructor exists. unbind clears target before the fields, and a
 * second call throws IllegalStateException.
 */
package com.zallalix.forum.activity.My.myforums;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class MyPublishForumListFragment_ViewBinding implements Unbinder {
    public MyPublishForumListFragment target;

    @UiThread
    public MyPublishForumListFragment_ViewBinding(MyPublishForumListFragment target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_select_tie, "field 'tvDate'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyPublishForumListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
