/*
 * The constructor looks up each required view in source, stores it into a LoginFragment field, and
 * for four views installs a debouncing click listener that forwards to target.onClick. Those four
 * views are also kept here, because unbind must remove their listeners after nulling the
 * fragment's fields. target doubles as the bound flag: the constructor sets it and unbind clears
 * it first, so a second unbind throws.
 */
package com.zallalix.forum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.zallalix.forum.wedgit.ClearableEditText;
import com.zallalix.forum.wedgit.WarningView;

/**
 * Binds views and click handlers to LoginFragment and clears them again in unbind.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  public LoginFragment target;

  /**
   * Kept only so unbind can detach their click listeners; they are not otherwise used.
   */
  public View tv_privacyClickView;
  public View tv_serviceClickView;
  public View rl_finishClickView;
  public View iv_select_privacy_loginClickView;

  /**
   * Must run on the UI thread; a missing view or one of the wrong type makes Utils throw with the
   * quoted field name in the message, so the layout must contain every id used here.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
    // Looked up as a plain View first so the same object can be cast into the field and also given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
    tv_privacyClickView = view;
    // DebouncingOnClickListener filters out clicks that come too close together and passes the
    // rest to doClick; all four views call the same target.onClick, which gets the clicked view p0
    // as its only way to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
    tv_serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
    target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
    target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    // The layout id con is bound to the field rlThirdloginTip, so the id and field names do not
    // match.
    target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    iv_select_privacy_loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    // rl_finish gets only a click listener and no fragment field, so it is found with
    // findRequiredView and kept solely in rl_finishClickView.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rl_finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of touching
    // the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to the old view tree.
    target.etPassword = null;
    target.etUserName = null;
    target.tvPrivacy = null;
    target.tvService = null;
    target.tvDescPrivacy = null;
    target.btnQq = null;
    target.btnWeibo = null;
    target.btnWeixin = null;
    target.imageDropdown = null;
    target.rlDrop = null;
    target.btnLogin = null;
    target.tvSmsLogin = null;
    target.llInputPassword = null;
    target.linearName = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.warningView = null;
    target.rlThirdloginTip = null;
    target.llThird = null;
    target.iv_privacy = null;
    target.givBg = null;

    // Each listener holds target, so removing it stops the old views from calling onClick on the
    // fragment after unbind; the views are then dropped from this object too.
    tv_privacyClickView.setOnClickListener(null);
    tv_privacyClickView = null;
    tv_serviceClickView.setOnClickListener(null);
    tv_serviceClickView = null;
    rl_finishClickView.setOnClickListener(null);
    rl_finishClickView = null;
    iv_select_privacy_loginClickView.setOnClickListener(null);
    iv_select_privacy_loginClickView = null;
  }
}
