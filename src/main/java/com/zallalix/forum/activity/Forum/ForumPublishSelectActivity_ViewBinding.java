/*
 * Connects ForumPublishSelectActivity's title text and its two RecyclerViews to views found by id,
 * and sends clicks on the finish view to the activity's onClick. The constructor fails with an
 * exception if a view is missing or has the wrong type. unbind reverses the wiring and can run
 * once, because it clears the held target first.
 */
package com.zallalix.forum.activity.Forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class ForumPublishSelectActivity_ViewBinding implements Unbinder {
    public ForumPublishSelectActivity target;

    public View finishView;

    @UiThread
    public ForumPublishSelectActivity_ViewBinding(ForumPublishSelectActivity target) {
        // With no source view given, lookups search the activity's whole window decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumPublishSelectActivity_ViewBinding(final ForumPublishSelectActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.parent_forum_recyclerview = Utils.findRequiredViewAsType(source, R.id.parent_fourm_recyclerview, "field 'parent_forum_recyclerview'", RecyclerView.class);
        target.child_forum_recyclerview = Utils.findRequiredViewAsType(source, R.id.child_forum_recyclerview, "field 'child_forum_recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        // The finish view is kept in a field so unbind can detach its click listener later.
        finishView = view;
        // ButterKnife's debouncing listener ignores clicks that come in quick succession before
        // passing one on to target.onClick.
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
        ForumPublishSelectActivity target = this.target;
        // A second unbind throws here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.parent_forum_recyclerview = null;
        target.child_forum_recyclerview = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }
}
