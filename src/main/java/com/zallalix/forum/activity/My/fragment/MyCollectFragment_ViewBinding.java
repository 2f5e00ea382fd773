/*
 * Butter Knife binding for MyCollectFragment: the constructor finds the list and the swipe-refresh
 * layout in source by id and assigns them to the fragment's fields, and unbind clears those
 * fields.
 */
package com.zallalix.forum.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyCollectFragment_ViewBinding implements Unbinder {
    public MyCollectFragment target;

    @UiThread
    public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the view is missing or
        // has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.coll_swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
