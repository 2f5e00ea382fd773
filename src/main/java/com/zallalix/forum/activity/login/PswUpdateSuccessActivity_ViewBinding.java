/*
 * Assigns the activity's two view fields from its layout and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument constructor
 * looks up each id under the given root view.
 */
package com.zallalix.forum.activity.login;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public class PswUpdateSuccessActivity_ViewBinding implements Unbinder {
  public PswUpdateSuccessActivity target;

  @UiThread
  public PswUpdateSuccessActivity_ViewBinding(PswUpdateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PswUpdateSuccessActivity_ViewBinding(PswUpdateSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", VariableStateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PswUpdateSuccessActivity target = this.target;
    // A second unbind call lands here, since the first one nulled the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields so that any repeated call is caught by the check
    // above.
    this.target = null;

    target.rlFinish = null;
    target.btnConfirm = null;
  }
}
