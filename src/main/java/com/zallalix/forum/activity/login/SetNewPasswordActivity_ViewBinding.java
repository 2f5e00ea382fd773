/*
 * Binds SetNewPasswordActivity's view fields to views in its layout by resource id, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so the activity's
 * content view must already be set. Each required lookup throws an exception naming the field when
 * the id is missing or the view has the wrong type. No click listeners are attached, so unbind
 * only nulls fields.
 */
package com.zallalix.forum.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.WarningView;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public class SetNewPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind checks it to reject a second call.
   */
  public SetNewPasswordActivity target;

  @UiThread
  public SetNewPasswordActivity_ViewBinding(SetNewPasswordActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPasswordActivity_ViewBinding(SetNewPasswordActivity target, View source) {
    this.target = target;

    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tvConfirmPassword'", TextView.class);
    target.btnSetPassword = Utils.findRequiredViewAsType(source, R.id.btn_set_password, "field 'btnSetPassword'", VariableStateButton.class);
    // The dividers are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.dividerPassword = Utils.findRequiredView(source, R.id.divider_password, "field 'dividerPassword'");
    target.dividerConfirmPassword = Utils.findRequiredView(source, R.id.divider_confirm_password, "field 'dividerConfirmPassword'");
    target.warningview = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningview'", WarningView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held in a local so the fields can still be cleared after this.target is dropped.
    SetNewPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call fails at the check above instead of running
    // again.
    this.target = null;

    target.rlFinish = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.tvConfirmPassword = null;
    target.btnSetPassword = null;
    target.dividerPassword = null;
    target.dividerConfirmPassword = null;
    target.warningview = null;
  }
}
