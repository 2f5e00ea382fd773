/*
 * Binds the five @BindView fields of MessageAtActivity to their views by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view.
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type. The binding
 * can be cleared only once.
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

public class MessageAtActivity_ViewBinding implements Unbinder {
  public MessageAtActivity target;

  @UiThread
  public MessageAtActivity_ViewBinding(MessageAtActivity target) {
    // Searches the whole window, so this must run after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAtActivity_ViewBinding(MessageAtActivity target, View source) {
    this.target = target;

    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAtActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFinish = null;
    target.tvClean = null;
    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.toolbar = null;
  }
}
