/*
 * Binds PartyActivity's title bar and list fields to views found by id and type under a root view,
 * and nulls them again on unbind.
 */
package com.zallalix.forum.activity.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;

public class PartyActivity_ViewBinding implements Unbinder {
  public PartyActivity target;

  @UiThread
  public PartyActivity_ViewBinding(PartyActivity target) {
    // The one-argument form uses the window's decor view as the root, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyActivity_ViewBinding(PartyActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup fail and names the field in the
    // error.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyActivity target = this.target;
    // Calling unbind a second time throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.recyclerView = null;
  }
}
