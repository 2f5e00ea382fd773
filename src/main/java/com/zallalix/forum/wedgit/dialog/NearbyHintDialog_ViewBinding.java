/*
 * Assigns the checkbox and the two buttons of a NearbyHintDialog from its layout, and clears them
 * again in unbind, which may run only once per binding.
 */
package com.zallalix.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class NearbyHintDialog_ViewBinding implements Unbinder {
  public NearbyHintDialog target;

  @UiThread
  public NearbyHintDialog_ViewBinding(NearbyHintDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyHintDialog_ViewBinding(NearbyHintDialog target, View source) {
    this.target = target;

    // Each view is required: a missing id or a view of another class makes the lookup fail.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NearbyHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.btnCancel = null;
    target.btnSure = null;
  }
}
