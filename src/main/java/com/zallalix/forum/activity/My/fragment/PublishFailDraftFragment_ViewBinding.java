/*
 * Connects PublishFailDraftFragment's pullRecyclerView field to the view with id pull_recyclerView
 * in the inflated layout, and clears that field again on unbind.
 */
package com.zallalix.forum.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public class PublishFailDraftFragment_ViewBinding implements Unbinder {
  public PublishFailDraftFragment target;

  @UiThread
  public PublishFailDraftFragment_ViewBinding(PublishFailDraftFragment target, View source) {
    this.target = target;

    // A required binding, so a layout without this id or with a view of another type fails here,
    // not later.
    target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFailDraftFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRecyclerView = null;
  }
}
