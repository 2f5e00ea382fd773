/*
 * Connects the activity's search bar and result list to views in its layout and later releases
 * them. Each constructor finds the two views by ID and assigns them to the target's fields. unbind
 * nulls these fields and may be called only once.
 */
package com.zallalix.forum.freemap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.SearchForumBar;

public class FreeMapAddressSearchActivity_ViewBinding implements Unbinder {
    public FreeMapAddressSearchActivity target;

    @UiThread
    public FreeMapAddressSearchActivity_ViewBinding(FreeMapAddressSearchActivity target) {
        // Uses the window's decor view as the root, so both views are searched for within the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeMapAddressSearchActivity_ViewBinding(FreeMapAddressSearchActivity target, View source) {
        this.target = target;

        target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FreeMapAddressSearchActivity target = this.target;
        // A second unbind throws, because the target reference was already cleared by the first
        // one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchForumBar = null;
        target.recyclerView = null;
    }
}
