/*
 * Wires ten views from the video-viewing activity's layout into that activity's fields, and clears
 * them again. The one-argument constructor passes the window's decor view to the two-argument one
 * as the search root. Each field is then filled by a required, typed lookup, which fails on a
 * missing id or a view of another class. Unbinding nulls the target and every bound field, and it
 * may run only once.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.FixedViewPager;

public class NewViewVideoActivity_ViewBinding implements Unbinder {
  public NewViewVideoActivity target;

  @UiThread
  public NewViewVideoActivity_ViewBinding(NewViewVideoActivity target) {
    // The decor view spans the whole window, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewViewVideoActivity_ViewBinding(NewViewVideoActivity target, View source) {
    this.target = target;

    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout must declare this id as a FixedViewPager, or the typed lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", FixedViewPager.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.tvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_detail, "field 'tvReasonDetail'", TextView.class);
    target.tvEditRight = Utils.findRequiredViewAsType(source, R.id.tv_edit_right, "field 'tvEditRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewViewVideoActivity target = this.target;
    // Nulling the target first means a repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views after unbinding.
    target.rlFinish = null;
    target.tvPosition = null;
    target.btnCommit = null;
    target.toolbar = null;
    target.viewPager = null;
    target.tvEdit = null;
    target.rlBottom = null;
    target.tvReasonTitle = null;
    target.tvReasonDetail = null;
    target.tvEditRight = null;
  }
}
