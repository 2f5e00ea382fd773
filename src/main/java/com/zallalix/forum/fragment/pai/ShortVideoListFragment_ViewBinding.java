/*
 * Finds the swipe-refresh layout and the recycler view by id in the given root view and assigns
 * them to the fragment's fields. unbind clears them again, and it may be called once per binding.
 */
package com.zallalix.forum.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class ShortVideoListFragment_ViewBinding implements Unbinder {
    public ShortVideoListFragment target;

    @UiThread
    public ShortVideoListFragment_ViewBinding(ShortVideoListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type,
        // naming the field in its message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoListFragment target = this.target;
        // Because target is nulled at once, a second unbind call throws here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
