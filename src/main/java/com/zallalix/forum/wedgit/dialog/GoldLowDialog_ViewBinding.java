/*
 * Looks up the three annotated views of a GoldLowDialog by id under a root view and assigns them
 * to its fields, and unbind clears them. The one-argument form uses the window's decor view as
 * that root.
 */
package com.zallalix.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class GoldLowDialog_ViewBinding implements Unbinder {
  public GoldLowDialog target;

  @UiThread
  public GoldLowDialog_ViewBinding(GoldLowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldLowDialog_ViewBinding(GoldLowDialog target, View source) {
    this.target = target;

        // Each lookup throws when the id is absent or the view is not of the requested type.
        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
      }

  @Override
  @CallSuper
  public void unbind() {
    GoldLowDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.btn_left = null;
    target.btn_right = null;
    target.tv_des = null;
      }
}
