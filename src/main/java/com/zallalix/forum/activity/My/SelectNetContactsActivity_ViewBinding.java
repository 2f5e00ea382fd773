/*
 * Finds pull_recyclerView under the given root, stores it in the activity's pullRecyclerView when
 * constructed, and clears that field again in unbind; it attaches no listeners.
 */
package com.zallalix.forum.activity.My;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public class SelectNetContactsActivity_ViewBinding implements Unbinder {
    public SelectNetContactsActivity target;

    @UiThread
    public SelectNetContactsActivity_ViewBinding(SelectNetContactsActivity target) {
        // Uses the window's decor view as the root, so the search covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectNetContactsActivity_ViewBinding(SelectNetContactsActivity target, View source) {
        this.target = target;

        target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectNetContactsActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of writing to a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullRecyclerView = null;
    }
}
