/*
 * Fills the activity's view fields from a view tree and clears them again. The constructor looks
 * up each id and stores the cast view in the matching field, and unbind sets every one of those
 * fields back to null. Each instance serves one bind; after unbind it no longer holds the target.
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
import butterknife.internal.Utils;

import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.WarningView;

/**
 * The views ButterKnife binds on FindPasswordByPhoneActivity (its @BindView fields).
 */
public class FindPasswordByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  public FindPasswordByPhoneActivity target;

  @UiThread
  public FindPasswordByPhoneActivity_ViewBinding(FindPasswordByPhoneActivity target) {
    // Without a source view, the lookups search the whole window through its decor view, so
    // setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordByPhoneActivity_ViewBinding(final FindPasswordByPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view is not of the given
    // class; the quoted field name only goes into that error message. A layout change that drops
    // or retypes one of these views therefore fails here at bind time, not later when the field is
    // used.
    target.dividerCountry = Utils.findRequiredViewAsType(source, R.id.divider_country, "field 'dividerCountry'", View.class);
    target.dividerPhone = Utils.findRequiredViewAsType(source, R.id.divider_phone, "field 'dividerPhone'", View.class);
    target.dividerPicCode = Utils.findRequiredViewAsType(source, R.id.divider_pic_code, "field 'dividerPicCode'", View.class);
    target.dividerSmsCode = Utils.findRequiredViewAsType(source, R.id.divider_sms_code, "field 'dividerSmsCode'", View.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
    target.etCheckSms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etCheckSms'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.iconCheck = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iconCheck'", TextView.class);
    target.imvCheck = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imvCheck'", ImageView.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.tvGetMessage = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    // The button's class comes from the app's widget package, so the layout must use that class or
    // a subclass at this id.
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", VariableStateButton.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordByPhoneActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on. Any code
    // that reads these fields afterwards gets null.
    target.dividerCountry = null;
    target.dividerPhone = null;
    target.dividerPicCode = null;
    target.dividerSmsCode = null;
    target.etCheck = null;
    target.etCheckSms = null;
    target.etPhone = null;
    target.iconCheck = null;
    target.imvCheck = null;
    target.linearName = null;
    target.rlCheck = null;
    target.rlCountry = null;
    target.rlFinish = null;
    target.tvCountry = null;
    target.tvCountryName = null;
    target.tvGetMessage = null;
    target.tvPhone = null;
    target.tvSmsCode = null;
    target.tvTitle = null;
    target.warningView = null;
    target.btnNextStep = null;
    target.tvHint = null;
  }
}
