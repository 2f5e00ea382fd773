/*
 * Attaches and detaches the ll_showfile view for ShowNormalFileActivity. The one-argument
 * constructor searches the window's decor view, and unbind clears the field and the target so a
 * second unbind throws.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class ShowNormalFileActivity_ViewBinding implements Unbinder {
  private ShowNormalFileActivity target;

  @UiThread
  public ShowNormalFileActivity_ViewBinding(ShowNormalFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowNormalFileActivity_ViewBinding(ShowNormalFileActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field if the layout lacks
    // R.id.ll_showfile.
    target.ll_showfile = Utils.findRequiredView(source, R.id.ll_showfile, "field 'll_showfile'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowNormalFileActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ll_showfile = null;
  }
}
