/*
 * Fills the activity's annotated view fields by looking up each id in a root view, and sets them
 * all back to null in unbind. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class MessageLikeActivity_ViewBinding implements Unbinder {
  public MessageLikeActivity target;

  @UiThread
  public MessageLikeActivity_ViewBinding(MessageLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageLikeActivity_ViewBinding(MessageLikeActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception naming the given field when the
    // id is missing or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.rl_clean = Utils.findRequiredViewAsType(source, R.id.rl_clean, "field 'rl_clean'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.tv_choose_time = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // This field is declared as a plain View, so no cast check is done for it.
    target.zhezhao = Utils.findRequiredView(source, R.id.zhezhao, "field 'zhezhao'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLikeActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.rl_clean = null;
    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.tv_choose_time = null;
    target.tv_tip = null;
    target.rl_top = null;
    target.zhezhao = null;
  }
}
