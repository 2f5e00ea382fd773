/*
 * Assigns ChooseAndSearchArticleActivity's four view fields from its layout by id and type. No
 * click handlers are set here, so unbind only nulls those fields. A second unbind throws because
 * target is already null.
 */
package com.zallalix.forum.newforum.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.zallalix.forum.wedgit.SearchForumBar;
import com.qfui.titlebar.TitleBar;

public class ChooseAndSearchArticleActivity_ViewBinding implements Unbinder {
    private ChooseAndSearchArticleActivity target;

    @UiThread
    public ChooseAndSearchArticleActivity_ViewBinding(ChooseAndSearchArticleActivity target) {
        // Searches from the activity window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseAndSearchArticleActivity_ViewBinding(ChooseAndSearchArticleActivity target,
            View source) {
        this.target = target;

        // Each lookup raises an error naming the field if the id is absent or the view is of
        // another type.
        target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
        target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerViewSearch'", QfPullRefreshRecycleView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAndSearchArticleActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchForumBar = null;
        target.recyclerViewSearch = null;
        target.llRoot = null;
        target.title_bar = null;
    }
}
