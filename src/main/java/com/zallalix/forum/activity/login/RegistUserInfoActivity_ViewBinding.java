/*
 * Binds RegistUserInfoActivity's views into its fields by id and sends taps on eleven views to the
 * activity's single onClick. The views are looked up from the window's decor view or from a root
 * the caller passes. Every lookup is required, so the layout must contain each id with the
 * expected class or the constructor throws. One tap target, rl_finish, has no field, so unbind
 * never touches it. unbind clears target, and a second call throws.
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
 * The views ButterKnife binds on RegistUserInfoActivity (its @BindView fields) and the taps its @OnClick methods take.
 */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which unbind checks to reject a second call.
   */
  public RegistUserInfoActivity target;

  @UiThread
  public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target) {
    // The decor view is used as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
    this.target = target;

    // The username and password edit texts come from the ids username and password. The field
    // names carry an m prefix those ids do not have.
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
    // The warning view, the check field, its image and the rl_check container are bound without
    // listeners. The activity drives them through these fields.
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    // The "baomi" icon and its label come from ids with a _userinfo suffix. Both are tap targets
    // further down and must use those same ids.
    target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
    target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
    // iv_isselect_privacy comes from iv_select_privacy_register, and tv_des_privacy from
    // tv_des_privacy_register.
    target.iv_isselect_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
    // The three dividers are bound as plain View, so only View methods are available on them
    // through these fields.
    target.v_username_divider = Utils.findRequiredViewAsType(source, R.id.v_username_divider, "field 'v_username_divider'", View.class);
    target.v_password_divider = Utils.findRequiredViewAsType(source, R.id.v_password_divider, "field 'v_password_divider'", View.class);
    target.v_check_divider = Utils.findRequiredViewAsType(source, R.id.v_check_divider, "field 'v_check_divider'", View.class);
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    // One variable is reused for all eleven tap targets. Each one calls the same onClick, which
    // must tell them apart by the view it receives.
    View view;
    // btn_next is a field and a tap target. The debouncing listener drops a second tap while the
    // first is still being handled.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_finish is only a tap target with no field, yet it is still a required lookup. Removing it
    // from the layout makes binding throw.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the icon and the label of each gender take taps, so the activity's onClick must treat
    // either one of a pair as the same choice.
    view = Utils.findRequiredView(source, R.id.icon_regist_female, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female_label, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_regist_male, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_male_label, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The privacy and service texts are bound above and also take taps here.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The privacy select image is tapped through its register id, the same view bound to
    // iv_isselect_privacy.
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baomi_label_userinfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_regist_baomi_userinfo, "method 'onClick'");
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
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be nulled.
    RegistUserInfoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled. The tap listeners, including the one on
    // rl_finish, stay on their views.
    target.mUsernameEditText = null;
    target.mPasswordEditText = null;
    target.mWarningView = null;
    target.btn_next = null;
    target.et_check = null;
    target.imv_check = null;
    target.ll_tiaokuan = null;
    target.rl_check = null;
    target.icon_regist_female = null;
    target.icon_regist_male = null;
    target.icon_regist_baomi = null;
    target.tv_female_label = null;
    target.tv_male_label = null;
    target.tv_baomi_label = null;
    target.iv_isselect_privacy = null;
    target.tv_des_privacy = null;
    target.v_username_divider = null;
    target.v_password_divider = null;
    target.v_check_divider = null;
    target.tv_privacy = null;
    target.tv_service = null;
  }
}
