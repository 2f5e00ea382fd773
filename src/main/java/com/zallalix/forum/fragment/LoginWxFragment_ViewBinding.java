/*
 * Connects LoginWxFragment's annotated fields and click handler to views in the inflated layout.
 * The constructor looks up each required view by id, casts it into the matching target field, and
 * routes clicks on tv_privacy, the check icon and rl_finish to the target's onClick. unbind
 * reverses this once, clearing the fields and those three listeners.
 */
package com.zallalix.forum.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;

/**
 * The three click-view fields keep the views whose listeners unbind must remove, since rl_finish
 * has no field on the target.
 */
public class LoginWxFragment_ViewBinding implements Unbinder {
  public LoginWxFragment target;

  public View tvPrivacyClickView;
  public View ivPrivacyClickView;
  public View rlFinishClickView;

  @UiThread
  public LoginWxFragment_ViewBinding(final LoginWxFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when a view is missing or has
    // another type, so a layout change that drops an id surfaces here.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvLoginMore = Utils.findRequiredViewAsType(source, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // One lookup serves both the tvPrivacy field and the click listener, so the view is found once
    // and then cast.
    View view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyClickView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a fast double tap
    // does not toggle or open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_loginwx, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_loginwx, "field 'iv_privacy'", ImageView.class);
    ivPrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_finish only receives a click listener and is never stored on the target.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishClickView = view;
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
    LoginWxFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.tvRead = null;
    target.tvLoginMore = null;
    target.tvService = null;
    target.tvPrivacy = null;
    target.givBg = null;
    target.iv_privacy = null;

    // Listeners are removed so the views no longer call back into the fragment after unbinding.
    tvPrivacyClickView.setOnClickListener(null);
    tvPrivacyClickView = null;
    ivPrivacyClickView.setOnClickListener(null);
    ivPrivacyClickView = null;
    rlFinishClickView.setOnClickListener(null);
    rlFinishClickView = null;
  }
}
