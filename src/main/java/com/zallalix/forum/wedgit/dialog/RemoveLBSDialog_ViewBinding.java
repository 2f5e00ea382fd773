/*
 * ButterKnife Unbinder that fills RemoveLBSDialog.btnSure from the view with id btn_sure and
 * clears it on unbind. RemoveLBSDialog binds with its inflated view as the source, while the
 * one-argument constructor uses the window's decor view instead.
 */
package com.zallalix.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class RemoveLBSDialog_ViewBinding implements Unbinder {
  public RemoveLBSDialog target;

  @UiThread
  public RemoveLBSDialog_ViewBinding(RemoveLBSDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveLBSDialog_ViewBinding(RemoveLBSDialog target, View source) {
    this.target = target;

    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveLBSDialog target = this.target;
    // unbind works once; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;
  }
}
