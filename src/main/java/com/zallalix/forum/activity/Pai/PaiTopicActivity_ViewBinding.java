/*
 * Fills the activity's view fields by looking up each id under a root view, and sets them all back
 * to null on unbind. The one-argument constructor uses the window's decor view as the root. Each
 * lookup fails at bind time if the view is missing or has a different type. The unbind path lets
 * the activity's callbacks see null fields after teardown and skip their UI work.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

public class PaiTopicActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind clears it. A null value marks the bindings as
     * released.
     */
    public PaiTopicActivity target;

    @UiThread
    public PaiTopicActivity_ViewBinding(PaiTopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiTopicActivity_ViewBinding(PaiTopicActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imvFinish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imvFinish'", ImageView.class);
        target.qfPullRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pai_topic, "field 'qfPullRefreshRecycleView'", QfPullRefreshRecycleView.class);
        target.rlSearchTopic = Utils.findRequiredViewAsType(source, R.id.rl_search_topic, "field 'rlSearchTopic'", RelativeLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.imvClear = Utils.findRequiredViewAsType(source, R.id.imv_clear, "field 'imvClear'", ImageView.class);
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", QfPullRefreshRecycleView.class);
        target.tvSearchTopic = Utils.findRequiredViewAsType(source, R.id.tv_search_topic, "field 'tvSearchTopic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiTopicActivity target = this.target;
        // A second unbind throws, because the first one already nulled target. Each binding can
        // therefore be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's network callbacks detect teardown through their
        // null checks.
        target.toolbar = null;
        target.tvTitle = null;
        target.imvFinish = null;
        target.qfPullRefreshRecycleView = null;
        target.rlSearchTopic = null;
        target.rlSearch = null;
        target.tvSearch = null;
        target.etSearch = null;
        target.imvClear = null;
        target.searchRecyclerView = null;
        target.tvSearchTopic = null;
    }
}
