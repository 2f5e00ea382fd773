/*
 * Connects RegistIdentifyPhoneActivity to its layout. It looks up eighteen views by id into that
 * activity's fields, casting each to its expected widget type, and routes clicks on six views to
 * the activity's onClick through debouncing listeners. Those six views are also kept in this
 * binding's fields, because unbind clears the activity's view fields first and still needs the
 * views to remove their click listeners. A binding must be created on the UI thread after the
 * layout is set, and unbind may run only once per binding.
 */
package com.zallalix.forum.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.WarningView;
import com.cyrofen.base.wedgit.button.VariableStateButton;

/**
 * 注册输入手机号界面 UI 绑定
 */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public RegistIdentifyPhoneActivity target;

    /**
     * Clickable views held only so that unbind can remove their listeners; finishView has no
     * matching field in the activity.
     */
    public View selectCountryView;
    public View nextView;
    public View serviceView;
    public View privacyView;
    public View selectPrivacyView;
    public View finishView;

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
        // Searches from the window's decor view, so setContentView must already have run on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field from its description string if
        // the id is missing or the view has another type.
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        // Views that also take clicks are first found as plain views and then cast, so the same
        // object can be given a listener and stored for unbind.
        view = Utils.findRequiredView(source, R.id.rl_select_country, "field 'rl_select_country' and method 'onClick'");
        target.rl_select_country = Utils.castView(view, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
        selectCountryView = view;
        // The debouncing listener forwards to onClick, which tells the views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", VariableStateButton.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
        // The field tvPrivacy is bound to the id tv_privacy; the description carries the field
        // name, so a failed lookup points at the field.
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field iv_isselect_privacy is bound to the id iv_isselect_privacy_register, so the
        // layout must use that longer id.
        view = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
        target.iv_isselect_privacy = Utils.castView(view, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        selectPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // rl_finish is bound for its click only and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistIdentifyPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared straight after the check, so any later unbind call hits the check above and
        // throws.
        this.target = null;

        // Nulls every view field set in the constructor, which drops the activity's references to
        // the layout's views.
        target.mPhoneEditText = null;
        target.mWarningView = null;
        target.rl_check = null;
        target.imv_check = null;
        target.et_check = null;
        target.rl_select_country = null;
        target.tv_country = null;
        target.tv_country_code = null;
        target.next = null;
        target.rl_national_phone = null;
        target.etPhone = null;
        target.tv_service = null;
        target.tvTitle = null;
        target.givBg = null;
        target.tv_des_privacy = null;
        target.tvPrivacy = null;
        target.iv_isselect_privacy = null;
        target.tv_tip = null;

        // Removes each of the six click listeners, which hold the activity through their onClick
        // calls, and then drops the stored views.
        selectCountryView.setOnClickListener(null);
        this.selectCountryView = null;

        nextView.setOnClickListener(null);
        this.nextView = null;

        serviceView.setOnClickListener(null);
        this.serviceView = null;

        privacyView.setOnClickListener(null);
        this.privacyView = null;

        selectPrivacyView.setOnClickListener(null);
        this.selectPrivacyView = null;

        finishView.setOnClickListener(null);
        this.finishView = null;
    }
}
