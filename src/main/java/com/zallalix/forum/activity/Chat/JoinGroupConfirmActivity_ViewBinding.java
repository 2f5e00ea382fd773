/*
 * Connects the @BindView fields of JoinGroupConfirmActivity to the views of its layout.
 * ButterKnife.bind(this) in the activity's init finds this class by name and fills each field from
 * the window's views. Each lookup throws an exception naming the field if its view is missing or
 * has another type. unbind clears every field so the activity no longer holds those views.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class JoinGroupConfirmActivity_ViewBinding implements Unbinder {
    public JoinGroupConfirmActivity target;

    @UiThread
    public JoinGroupConfirmActivity_ViewBinding(JoinGroupConfirmActivity target) {
        // Searches the whole window, so setContentView must already have run, as init does before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinGroupConfirmActivity_ViewBinding(JoinGroupConfirmActivity target, View source) {
        this.target = target;

        target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvGroupDes = Utils.findRequiredViewAsType(source, R.id.tv_group_des, "field 'tvGroupDes'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinGroupConfirmActivity target = this.target;
        // unbind works only once, because the first call clears target and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGroup = null;
        target.tvTitle = null;
        target.tvGroupName = null;
        target.tvGroupDes = null;
        target.tvNum = null;
        target.btnJoin = null;
        target.toolbar = null;
        target.btnBack = null;
    }
}
