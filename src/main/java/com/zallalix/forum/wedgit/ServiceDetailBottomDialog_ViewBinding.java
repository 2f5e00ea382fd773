/*
 * Connects ServiceDetailBottomDialog's annotated fields and its onClick method to the views in the
 * dialog window. The constructor looks up each required view, keeps the three clickable ones and
 * routes their clicks through debouncing listeners to target.onClick. unbind undoes all of this
 * once, and a second call throws.
 */
package com.zallalix.forum.wedgit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class ServiceDetailBottomDialog_ViewBinding implements Unbinder {
    public ServiceDetailBottomDialog target;
    public View viewTvViewHome;
    public View viewTvCancelFollow;
    public View viewTvCancel;

    @UiThread
    public ServiceDetailBottomDialog_ViewBinding(ServiceDetailBottomDialog target) {
        // Uses the dialog window's decor view as the source, so the dialog's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceDetailBottomDialog_ViewBinding(final ServiceDetailBottomDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the message names the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.tv_view_home, "field 'tvViewHome' and method 'onClick'");
        target.tvViewHome = Utils.findRequiredViewAsType(view, R.id.tv_view_home, "field 'tvViewHome'", TextView.class);
        // Kept so that unbind can detach this view's click listener.
        viewTvViewHome = view;
        // The debouncing listener filters rapid repeated taps before forwarding to the dialog's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The dividers have no click handler, so they are only assigned and not kept.
        target.dividerOne = Utils.findRequiredView(source, R.id.divider_one, "field 'dividerOne'");
        view = Utils.findRequiredView(source, R.id.tv_cancel_follow, "field 'tvCancelFollow' and method 'onClick'");
        target.tvCancelFollow = Utils.findRequiredViewAsType(view, R.id.tv_cancel_follow, "field 'tvCancelFollow'", TextView.class);
        viewTvCancelFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dividerTwo = Utils.findRequiredView(source, R.id.divider_two, "field 'dividerTwo'");
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceDetailBottomDialog target = this.target;
        // target is nulled on the first call, so any later call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvViewHome = null;
        target.dividerOne = null;
        target.tvCancelFollow = null;
        target.dividerTwo = null;
        target.tvCancel = null;

        // Removing the listeners drops their references to the dialog.
        viewTvViewHome.setOnClickListener(null);
        viewTvViewHome = null;
        viewTvCancelFollow.setOnClickListener(null);
        viewTvCancelFollow = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
