/*
 * Connects MultipleSelectActivity's fields and click handling to its layout. It looks up the
 * toolbar, list and submit text by id under a root view and assigns them into the activity. Clicks
 * on the submit text and on the close area are routed to the activity's onClick. The binding keeps
 * references to both clickable views so that unbind can detach their listeners.
 */
package com.zallalix.forum.activity.Forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class MultipleSelectActivity_ViewBinding implements Unbinder {
    public MultipleSelectActivity target;

    public View publishView;
    public View finishView;

    @UiThread
    public MultipleSelectActivity_ViewBinding(MultipleSelectActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultipleSelectActivity_ViewBinding(final MultipleSelectActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tv_forum_publish' and method 'onClick'");
        target.tv_forum_publish = Utils.castView(view, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
        publishView = view;
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession before they
        // reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The close area has no field in the activity, so only its click listener is wired and
        // kept in finishView.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleSelectActivity target = this.target;
        // Unbind works once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it no longer refers to views after unbinding.
        target.toolbar = null;
        target.rv_content = null;
        target.tv_forum_publish = null;

        publishView.setOnClickListener(null);
        publishView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
