/*
 * Binds the list view for Pai_Topic_NewFragment. The constructor finds the view with id
 * recyclerView in source and stores it in the fragment's field, failing if it is absent. unbind
 * clears that field and the target, so a second unbind throws IllegalStateException.
 */
package com.zallalix.forum.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

public class Pai_Topic_NewFragment_ViewBinding implements Unbinder {
  public Pai_Topic_NewFragment target;

  @UiThread
  public Pai_Topic_NewFragment_ViewBinding(Pai_Topic_NewFragment target, View source) {
    this.target = target;

    target.qfPullRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'qfPullRefreshRecycleView'", QfPullRefreshRecycleView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Pai_Topic_NewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qfPullRefreshRecycleView = null;
  }
}
