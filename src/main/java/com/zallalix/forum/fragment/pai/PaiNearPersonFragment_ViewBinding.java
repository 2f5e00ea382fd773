/*
 * A ButterKnife binding that finds the required pull-to-refresh recycler by
 * R.id.nearby_recyclerView and stores it in the fragment's field. unbind clears both the field and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.zallalix.forum.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

public class PaiNearPersonFragment_ViewBinding implements Unbinder {
  public PaiNearPersonFragment target;

  @UiThread
  public PaiNearPersonFragment_ViewBinding(PaiNearPersonFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nearby_recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiNearPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
