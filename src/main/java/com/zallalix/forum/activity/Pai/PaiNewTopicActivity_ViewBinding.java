/*
 * Binds the four views of PaiNewTopicActivity by id and clears them again. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches the given
 * root. unbind nulls the fields and may be called only once.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

public class PaiNewTopicActivity_ViewBinding implements Unbinder {
    private PaiNewTopicActivity target;

    @UiThread
    public PaiNewTopicActivity_ViewBinding(PaiNewTopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiNewTopicActivity_ViewBinding(PaiNewTopicActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // quoted field name identifies the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
        target.pai_newtopic_imb_back = Utils.findRequiredViewAsType(source, R.id.pai_newtopic_imb_back, "field 'pai_newtopic_imb_back'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.pai_newtopic_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaiNewTopicActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.pai_newtopic_imb_back = null;
        target.toolbar = null;
    }
}
