/*
 * Butter Knife binding for ViewHistoryFragment. The constructor sets the fragment's recyclerView
 * from the inflated view. unbind nulls that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.zallalix.forum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class ViewHistoryFragment_ViewBinding implements Unbinder {
  public ViewHistoryFragment target;

  @UiThread
  public ViewHistoryFragment_ViewBinding(ViewHistoryFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
