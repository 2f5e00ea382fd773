/*
 * Binds MultiLevelSelectActivity's toolbar, option list, finish container, title and commit text
 * to views found by id, and nulls the same five fields on unbind. The activity's
 * ButterKnife.bind(this) call after setContentView creates this binding with the window decor view
 * as source.
 */
package com.zallalix.forum.activity.Forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class MultiLevelSelectActivity_ViewBinding implements Unbinder {
    public MultiLevelSelectActivity target;

    @UiThread
    public MultiLevelSelectActivity_ViewBinding(MultiLevelSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiLevelSelectActivity_ViewBinding(MultiLevelSelectActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and names
        // the field in the message. ll_finish gets no listener here; setupList attaches one.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_select_content = Utils.findRequiredViewAsType(source, R.id.rv_select_content, "field 'rv_select_content'", RecyclerView.class);
        target.ll_finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
        target.publish_forum_title = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
        target.tv_forum_commit = Utils.findRequiredViewAsType(source, R.id.tv_forum_commit, "field 'tv_forum_commit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiLevelSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rv_select_content = null;
        target.ll_finish = null;
        target.publish_forum_title = null;
        target.tv_forum_commit = null;
    }
}
