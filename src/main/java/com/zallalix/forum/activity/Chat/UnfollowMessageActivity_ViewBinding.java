/*
 * Attaches the toolbar, finish button, recycler view and clear button of UnfollowMessageActivity
 * by id, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view, and each lookup also checks the view's type. unbind nulls the target first, so a repeated
 * call throws instead of clearing twice.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class UnfollowMessageActivity_ViewBinding implements Unbinder {
  private UnfollowMessageActivity target;

  @UiThread
  public UnfollowMessageActivity_ViewBinding(UnfollowMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnfollowMessageActivity_ViewBinding(UnfollowMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing or the view is not of
    // the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_clear_msg = Utils.findRequiredViewAsType(source, R.id.rl_clear_msg, "field 'rl_clear_msg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfollowMessageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.recyclerView = null;
    target.rl_clear_msg = null;
  }
}
