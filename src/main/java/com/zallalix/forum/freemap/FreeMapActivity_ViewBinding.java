/*
 * Finds the `tv_text` and `fl_root` views under the given root and assigns them to the activity's
 * fields. Missing views are reported through the field descriptions. `unbind` nulls both fields
 * and releases the activity.
 */
package com.zallalix.forum.freemap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class FreeMapActivity_ViewBinding implements Unbinder {
  public FreeMapActivity target;

  @UiThread
  public FreeMapActivity_ViewBinding(FreeMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeMapActivity_ViewBinding(FreeMapActivity target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.flRoot = Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeMapActivity target = this.target;
    // A second call to `unbind` throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.flRoot = null;
  }
}
