/*
 * Binds the three FrameLayouts of TopNovelOrVideoFragment by view id and fails if any of them is
 * missing or has another type. unbind clears those fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.zallalix.forum.fragment.quavomex;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class TopNovelOrVideoFragment_ViewBinding implements Unbinder {
  public TopNovelOrVideoFragment target;

  @UiThread
  public TopNovelOrVideoFragment_ViewBinding(TopNovelOrVideoFragment target, View source) {
    this.target = target;

    target.fl_novel = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fl_novel'", FrameLayout.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_video'", FrameLayout.class);
    target.fl_grid_video = Utils.findRequiredViewAsType(source, R.id.grid_frame, "field 'fl_grid_video'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopNovelOrVideoFragment target = this.target;
    // Clearing target right after this check is what guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_novel = null;
    target.fl_video = null;
    target.fl_grid_video = null;
  }
}
