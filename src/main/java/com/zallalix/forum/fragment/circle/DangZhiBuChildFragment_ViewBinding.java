/*
 * Binds the recyclerView field of a DangZhiBuChildFragment to the view with id recyclerView in the
 * given root, and sets the field back to null on unbind.
 */
package com.zallalix.forum.fragment.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

public class DangZhiBuChildFragment_ViewBinding implements Unbinder {
  public DangZhiBuChildFragment target;

  @UiThread
  public DangZhiBuChildFragment_ViewBinding(DangZhiBuChildFragment target, View source) {
    this.target = target;

    // Fails when the root has no view with that id of that type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DangZhiBuChildFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
