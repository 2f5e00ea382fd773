/*
 * Binds SingleSelectActivity's five view fields by resource id from a view tree, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. unbind can
 * succeed only once: after that, target is null and a repeat call throws IllegalStateException.
 */
package com.zallalix.forum.activity.Forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class SingleSelectActivity_ViewBinding implements Unbinder {
  public SingleSelectActivity target;

  @UiThread
  public SingleSelectActivity_ViewBinding(SingleSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleSelectActivity_ViewBinding(SingleSelectActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes binding fail
    // instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_select_content = Utils.findRequiredViewAsType(source, R.id.rv_select_content, "field 'rv_select_content'", RecyclerView.class);
    target.ll_finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    target.publish_forum_title = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
    target.tv_forum_commit = Utils.findRequiredViewAsType(source, R.id.tv_forum_commit, "field 'tv_forum_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.rv_select_content = null;
    target.ll_finish = null;
    target.publish_forum_title = null;
    target.tv_forum_commit = null;
  }
}
