/*
 * Links MySentGiftFragment's three view fields to views found by id in a root view, and releases
 * them again. The constructor uses findRequiredViewAsType, which fails when an id is missing or
 * the view has another type. unbind clears target before nulling the fields, so calling it a
 * second time throws IllegalStateException.
 */
package com.zallalix.forum.fragment.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class MySentGiftFragment_ViewBinding implements Unbinder {
  public MySentGiftFragment target;

  @UiThread
  public MySentGiftFragment_ViewBinding(MySentGiftFragment target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.rv_gift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rv_gift'", RecyclerView.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySentGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.rv_gift = null;
    target.srf_refresh = null;
  }
}
