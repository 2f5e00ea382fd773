/*
 * Fills the five annotated view fields of a FinishTaskDialog by looking up each id under a root
 * view, and clears those fields on unbind. The one-argument constructor uses the dialog window's
 * decor view as the root, so the layout must already be attached there.
 */
package com.zallalix.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class FinishTaskDialog_ViewBinding implements Unbinder {
  public FinishTaskDialog target;

  @UiThread
  public FinishTaskDialog_ViewBinding(FinishTaskDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishTaskDialog_ViewBinding(FinishTaskDialog target, View source) {
    this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
      }

  @Override
  @CallSuper
  public void unbind() {
    FinishTaskDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.imvClose = null;
    target.tvTaskName = null;
    target.tvSuccess = null;
    target.tvDes = null;
    target.btnBottom = null;
      }
}
