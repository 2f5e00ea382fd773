/*
 * Finds the back icon and the RecyclerView by id inside the given root view and stores them in the
 * activity's fields, and unbind sets those fields back to null. The one-argument constructor uses
 * the window's decor view as the root, so the activity's layout must already be set when it runs.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class JoinBoardActivity_ViewBinding implements Unbinder {
  public JoinBoardActivity activity;

  @UiThread
  public JoinBoardActivity_ViewBinding(JoinBoardActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public JoinBoardActivity_ViewBinding(JoinBoardActivity activity, View source) {
    this.activity = activity;
    activity.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back_joinboard, "field 'backIv'", ImageView.class);
    activity.rv = Utils.findRequiredViewAsType(source, R.id.rv_joinboard, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinBoardActivity activity = this.activity;
    // The activity reference is cleared on the first unbind, so a second call throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.backIv = null;
    activity.rv = null;

  }
}
