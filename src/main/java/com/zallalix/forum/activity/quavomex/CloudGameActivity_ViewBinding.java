/*
 * Binds the four views of the article layout into CloudGameActivity's fields, and unbind clears
 * them. The ids match ArticleActivity's binding because both activities inflate activity_article.
 * No listeners are set here, because the activity attaches the finish click itself.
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

public class CloudGameActivity_ViewBinding implements Unbinder {
    public CloudGameActivity target;

    @UiThread
    public CloudGameActivity_ViewBinding(CloudGameActivity target) {
        // Searches the window's decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudGameActivity_ViewBinding(CloudGameActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or not of the expected type. The toolbar is
        // bound even though the activity later hides it.
        target.root = Utils.findRequiredViewAsType(source, R.id.root_article, "field 'root'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_article, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_article, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_article, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudGameActivity activity = target;
        // Refuses a second unbind by throwing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.root = null;
        activity.toolbar = null;
        activity.rl_finish = null;
        activity.titleTv = null;
    }
}
