/*
 * Connects ChooseWatchLimitsActivity's annotated fields to views found in its layout and routes
 * clicks on the finish and complete buttons to onViewClicked. The two-argument constructor looks
 * up each required view under source and assigns it to the target. The one-argument form does the
 * same using the window's decor view. unbind reverses this by nulling every field and detaching
 * both click listeners.
 */
package com.zallalix.forum.newforum.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class ChooseWatchLimitsActivity_ViewBinding implements Unbinder {
    private ChooseWatchLimitsActivity target;

    /**
     * These keep the two clickable views so that unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View view7f0a10e6;
    private View view7f0a104d;

    @UiThread
    public ChooseWatchLimitsActivity_ViewBinding(ChooseWatchLimitsActivity target) {
        // Searches from the decor view, so the layout must already be set; init calls
        // setContentView before ButterKnife.bind for this reason.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseWatchLimitsActivity_ViewBinding(final ChooseWatchLimitsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks this id, so every
        // bound id must exist in activity_choose_watch_limits.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        view7f0a10e6 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        view7f0a104d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseWatchLimitsActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvFinish = null;
        target.tvTitle = null;
        target.tvComplete = null;
        target.rlTitleBar = null;
        target.recyclerView = null;

        view7f0a10e6.setOnClickListener(null);
        view7f0a10e6 = null;

        view7f0a104d.setOnClickListener(null);
        view7f0a104d = null;
    }
}
