/*
 * Connects NewSetPayPwdActivity's annotated fields to views. The constructor looks up each id
 * under a root view and stores the typed result on the activity, and unbind releases them all. The
 * activity reaches this class through ButterKnife.bind(this) in init, after setContentView, so
 * every id must already exist in the inflated layout.
 */
package com.zallalix.forum.activity;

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

public class NewSetPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  public NewSetPayPwdActivity target;

  @UiThread
  public NewSetPayPwdActivity_ViewBinding(NewSetPayPwdActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSetPayPwdActivity_ViewBinding(NewSetPayPwdActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails the whole binding with an exception whose
    // message uses the quoted field description.
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.etPasswordPay = Utils.findRequiredViewAsType(source, R.id.et_password_pay, "field 'etPasswordPay'", EditText.class);
    target.etConfirmPasswordPay = Utils.findRequiredViewAsType(source, R.id.et_confirm_password_pay, "field 'etConfirmPasswordPay'", EditText.class);
    target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tvConfirmPassword'", TextView.class);
    target.btnSetPassword = Utils.findRequiredViewAsType(source, R.id.btn_set_password, "field 'btnSetPassword'", VariableStateButton.class);
    // The dividers only need View, so they are found without a type check.
    target.dividerPassword = Utils.findRequiredView(source, R.id.divider_password, "field 'dividerPassword'");
    target.dividerConfirmPassword = Utils.findRequiredView(source, R.id.divider_confirm_password, "field 'dividerConfirmPassword'");
    target.warningview = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningview'", WarningView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSetPayPwdActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are nulled, so the
    // binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFinish = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etPasswordPay = null;
    target.etConfirmPasswordPay = null;
    target.tvConfirmPassword = null;
    target.btnSetPassword = null;
    target.dividerPassword = null;
    target.dividerConfirmPassword = null;
    target.warningview = null;
    target.title = null;
    target.des = null;
  }
}
