/*
 * Finds the fragment's RecyclerView and SwipeRefreshLayout in the source view and assigns them to
 * its fields, then nulls them on unbind. Because unbind also clears target, a second unbind throws
 * IllegalStateException.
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

public class MultiHomeActivityFragment_ViewBinding implements Unbinder {
    public MultiHomeActivityFragment target;

    @UiThread
    public MultiHomeActivityFragment_ViewBinding(MultiHomeActivityFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type; the quoted field
        // name is used in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MultiHomeActivityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swiperefreshlayout = null;

    }
}
