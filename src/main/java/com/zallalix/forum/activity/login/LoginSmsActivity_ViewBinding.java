/*
 * Binds LoginSmsActivity's views into its fields by id and sends taps on three views to the
 * activity's onClick. Views are looked up either from the window's decor view or from a root the
 * caller passes. Every lookup is required, so the layout must already be in place when the
 * constructor runs. unbind nulls the same fields and clears target, so a second unbind throws.
 */
package com.zallalix.forum.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.WarningView;

/**
 * The views ButterKnife binds on LoginSmsActivity (its @BindView fields) and the taps its @OnClick methods take.
 */
public class LoginSmsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how unbind detects a
   * second call.
   */
  public LoginSmsActivity target;

  @UiThread
  public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
    // The decor view is used as the root, so the activity's content view must be set before this
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
    // not of the given class. The quoted field name appears in that error.
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.et_check_sms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'et_check_sms'", EditText.class);
    target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    // The field name and id differ here: rl_check_sms fills rlCheckSms.
    target.rlCheckSms = Utils.findRequiredViewAsType(source, R.id.rl_check_sms, "field 'rlCheckSms'", RelativeLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    // registTv comes from tv_regist_login, not from tv_regist, which fills tv_regist two lines up.
    target.registTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_login, "field 'registTv'", TextView.class);
    target.tv_get_message = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tv_get_message'", TextView.class);
    target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    // iv_privacy comes from iv_select_privacy_login, the same view that gets a tap listener below.
    target.iv_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    // One variable is reused for the three tap targets. All three call the same onClick, which
    // must tell them apart by the view it receives.
    View view;
    // tv_service is looked up again for its listener even though tvService already holds it. This
    // second lookup also throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "method 'onClick'");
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
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    LoginSmsActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields filled in the constructor are nulled. The tap listeners stay on the views.
    target.btn_login = null;
    target.et_phone = null;
    target.et_check = null;
    target.et_check_sms = null;
    target.tv_regist = null;
    target.tv_forget = null;
    target.rlCheckSms = null;
    target.tv_phone = null;
    target.tv_country = null;
    target.rl_country = null;
    target.rl_check = null;
    target.imv_check = null;
    target.warningView = null;
    target.registTv = null;
    target.tv_get_message = null;
    target.tv_password_login = null;
    target.iv_privacy = null;
    target.tvPrivacy = null;
    target.tvService = null;
    target.llPhone = null;
    target.rl_finish = null;
    target.tvTitle = null;
    target.tvDescPrivacy = null;
    target.givBg = null;
  }
}
