/*
 * Butter Knife binding that fills CheckCodeDialog's three view fields from an inflated view and
 * clears them again. The constructor looks up each id in source; a missing view or a view of the
 * wrong type throws instead of leaving a null field. unbind nulls the fields and its own target,
 * so calling it a second time throws IllegalStateException.
 */
package com.zallalix.forum.wedgit.dialog.RedPacketDialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class CheckCodeDialog_ViewBinding implements Unbinder {
  public CheckCodeDialog target;

  @UiThread
  public CheckCodeDialog_ViewBinding(CheckCodeDialog target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCodeDialog target = this.target;
    // The cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvConfirm = null;
    target.imvClose = null;
  }
}
