/*
 * Binds the fragment's list and refresh views from the inflated layout and clears them again. The
 * constructor looks up each view by id and casts it, failing if one is missing. unbind nulls the
 * fragment reference first, so a second call throws instead of clearing twice, and then releases
 * the view fields.
 */
package com.zallalix.forum.fragment.packet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class RedPacketShareFragment_ViewBinding implements Unbinder {
  public RedPacketShareFragment fragment;

  @UiThread
  public RedPacketShareFragment_ViewBinding(RedPacketShareFragment fragment, View source) {
    this.fragment = fragment;
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketShareFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.swipeRefreshLayout = null;
  }
}
