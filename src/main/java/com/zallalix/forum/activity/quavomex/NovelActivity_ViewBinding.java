/*
 * Binds the four views of the novel layout into NovelActivity's fields, and unbind clears them.
 * The ids differ from the article layout's because this activity inflates activity_novel. The
 * finish click is attached by the activity, not here.
 */
package com.zallalix.forum.activity.quavomex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class NovelActivity_ViewBinding implements Unbinder {
    public NovelActivity target;

    @UiThread
    public NovelActivity_ViewBinding(NovelActivity target) {
        // Searches the window's decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NovelActivity_ViewBinding(NovelActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.root = Utils.findRequiredViewAsType(source, R.id.ll_novel, "field 'root'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_novel, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_novel, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_novel, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelActivity activity = target;
        // A second unbind throws instead of clearing the fields again.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.root = null;
        activity.toolbar = null;
        activity.rl_finish = null;
        activity.titleTv = null;
    }
}
