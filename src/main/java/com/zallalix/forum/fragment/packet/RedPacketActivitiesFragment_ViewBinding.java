/*
 * Binds the fragment's recyclerView and swipeRefreshLayout fields to views looked up by id under
 * the given root view. unbind nulls those fields and drops the target, so a second call throws.
 */
package com.zallalix.forum.fragment.packet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class RedPacketActivitiesFragment_ViewBinding implements Unbinder {
    public RedPacketActivitiesFragment target;

    @UiThread
    public RedPacketActivitiesFragment_ViewBinding(RedPacketActivitiesFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is absent or the view has a
        // different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketActivitiesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding cannot be used again.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
