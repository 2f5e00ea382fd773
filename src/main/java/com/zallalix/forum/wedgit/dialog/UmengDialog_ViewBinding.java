/*
 * ButterKnife Unbinder for UmengDialog. Its constructor finds the title, the content and both
 * buttons by id in the source view and assigns them to the dialog's fields, and unbind sets them
 * back to null. UmengDialog binds with its own inflated view; the one-argument constructor uses
 * the window's decor view instead.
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

public class UmengDialog_ViewBinding implements Unbinder {
  public UmengDialog target;

  @UiThread
  public UmengDialog_ViewBinding(UmengDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UmengDialog_ViewBinding(UmengDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view's type differs, so a layout
    // change shows up at bind time.
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.dialog_content = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialog_content'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UmengDialog target = this.target;
    // target is cleared below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.dialog_content = null;
    target.btnCancel = null;
    target.btnSure = null;
  }
}
