/*
 * Assigns PublishListDialog's eight bound view fields by finding each id in the given source view
 * and checking its type, and sets them back to null on unbind. ButterKnife.bind(this, rootView) in
 * onCreateView finds this class through its naming convention, and returns the Unbinder that
 * onDestroyView calls.
 */
package com.zallalix.forum.wedgit.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class PublishListDialog_ViewBinding implements Unbinder {

    public PublishListDialog target;

    @UiThread
    public PublishListDialog_ViewBinding(PublishListDialog target, View source) {
        // Only a constructor that takes a source view is offered. The fragment passes the inflated
        // layout root, not the FrameLayout that wraps it.
        this.target = target;

        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", FrameLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PublishListDialog target = this.target;
        // Unbinding twice throws, because the first call nulls target. Each binding therefore
        // supports exactly one onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlClose = null;
        target.rlTop = null;

        target.tvDay = null;
        target.tvWeek = null;

        target.tvDate = null;
        target.iv_close = null;

        target.relBg = null;
        target.mRcList = null;
    }
}
