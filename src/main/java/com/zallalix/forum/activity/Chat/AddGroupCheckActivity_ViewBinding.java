/*
 * Connects AddGroupCheckActivity to its layout: the constructor looks up each annotated view,
 * casts it into the activity's field and attaches click listeners to the applicant name, reject
 * and agree views that forward to the activity's onClick. Those three views are also kept in
 * fields so unbind can detach the listeners after clearing the activity's references. unbind may
 * run only once per binding.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zallalix.forum.R;

public class AddGroupCheckActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null value to detect a second call.
     */
    public AddGroupCheckActivity target;

    /**
     * Held only so unbind can remove the click listener set on it.
     */
    public View viewApplyName;

    public View viewReject;

    public View viewAgree;

    @UiThread
    public AddGroupCheckActivity_ViewBinding( AddGroupCheckActivity target) {
        // Without an explicit root, views are searched for in the window's decor view, so the
        // activity must have called setContentView first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGroupCheckActivity_ViewBinding(final AddGroupCheckActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the source view tree or the view
        // has the wrong type; the description string names the field in that error message.
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The name view is both a bound field and a click source, so it is fetched as a plain
        // View, cast for the field and kept for the listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_apply_name, "field 'tv_apply_name' and method 'onClick'");
        target.tv_apply_name = butterknife.internal.Utils.castView(view, R.id.tv_apply_name, "field 'tv_apply_name'", TextView.class);
        viewApplyName = view;
        // DebouncingOnClickListener drops a click that arrives too soon after a previous one, which
        // guards against double submission from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_group_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        target.tv_apply_time = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
        target.tv_apply_reason = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tv_apply_reason'", TextView.class);
        target.btn_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
        target.ll_check = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
        // Same pattern as the name view: field, kept reference and a debounced listener forwarding
        // to onClick.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_reject, "field 'btn_reject' and method 'onClick'");
        target.btn_reject = butterknife.internal.Utils.castView(view, R.id.btn_reject, "field 'btn_reject'", TextView.class);
        viewReject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_agree, "field 'btn_agree' and method 'onClick'");
        target.btn_agree = butterknife.internal.Utils.castView(view, R.id.btn_agree, "field 'btn_agree'", TextView.class);
        viewAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_apply_result = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_apply_result, "field 'tv_apply_result'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGroupCheckActivity target = this.target;
        // Reads the target into a local before clearing the field, so any later call sees null
        // while the rest of this method still reaches the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.toolbar = null;
        target.tv_apply_name = null;
        target.tv_group_name = null;
        target.tv_apply_time = null;
        target.tv_apply_reason = null;
        target.btn_back = null;
        target.ll_check = null;
        target.btn_reject = null;
        target.btn_agree = null;
        target.tv_apply_result = null;

        // Listeners are removed after the fields are cleared; the kept view references make this
        // possible even though the activity fields are now null.
        viewApplyName.setOnClickListener(null);
        viewApplyName = null;
        viewReject.setOnClickListener(null);
        viewReject = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
    }
}
