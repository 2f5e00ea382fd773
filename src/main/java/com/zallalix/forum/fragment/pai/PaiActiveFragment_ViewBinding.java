/*
 * Binds and releases the recyclerView field of a PaiActiveFragment through ButterKnife: the
 * constructor looks the view up inside the given source view, and unbind clears both that field
 * and the stored target.
 */
package com.zallalix.forum.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

public class PaiActiveFragment_ViewBinding implements Unbinder {
    public PaiActiveFragment target;

    @UiThread
    public PaiActiveFragment_ViewBinding(PaiActiveFragment target, View source) {
        this.target = target;

        // Fails if no view with this id exists in source or if it is not a
        // QfPullRefreshRecycleView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiActiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field means a second unbind throws instead of running again.
        this.target = null;

        target.recyclerView = null;
    }
}
