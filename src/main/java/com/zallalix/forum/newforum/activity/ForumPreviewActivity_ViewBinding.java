/*
 * Connects ForumPreviewActivity to its layout. The two click views are found once, cast into their
 * fields and given one shared debouncing listener, and three more views are then bound by type.
 * unbind clears the fields and both listeners, and throws if called a second time.
 */
package com.zallalix.forum.newforum.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

/**
 * Binds the preview's @BindView fields by id (ButterKnife.bind finds this class by name) and routes
 * clicks on tv_cancel and tv_complete to onViewClicked.
 */
public class ForumPreviewActivity_ViewBinding implements Unbinder {
    private ForumPreviewActivity target;

    /**
     * Kept separately from the typed fields, so unbind can still reach these views to detach their
     * listeners after nulling the fields.
     */
    private View viewCancel;
    private View viewComplete;

    @UiThread
    public ForumPreviewActivity_ViewBinding(ForumPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumPreviewActivity_ViewBinding(final ForumPreviewActivity target, View source) {
        this.target = target;

        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        };
        // Found as a plain view first, so the same view serves both the field cast and the click
        // listener.
        viewCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(viewCancel, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel.setOnClickListener(click);
        viewComplete = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(viewComplete, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        viewComplete.setOnClickListener(click);
        // These three views only fill fields and get no listener.
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumPreviewActivity target = this.target;
        // target is cleared on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvComplete = null;
        target.rlTitleBar = null;
        target.progressbar = null;
        target.web_layout = null;

        // Listeners are detached after the fields are cleared, using the views this binding kept.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
    }
}
