/*
 * Connects the search bar and result list fields of MapAddrSearchActivity to the views of its
 * layout, and ButterKnife.bind(this) in initView finds this class by name. A missing or mistyped
 * view makes binding throw, and unbind nulls both fields once and throws if called again.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.SearchForumBar;

public class MapAddrSearchActivity_ViewBinding implements Unbinder {
    public MapAddrSearchActivity target;

    @UiThread
    public MapAddrSearchActivity_ViewBinding(MapAddrSearchActivity target) {
        // Uses the decor view, so the layout must already be set, as initView does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapAddrSearchActivity_ViewBinding(MapAddrSearchActivity target, View source) {
        this.target = target;

        target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapAddrSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchForumBar = null;
        target.recyclerView = null;
    }
}
