/*
 * Shows a login screen whose main button starts WeChat authorization when the WeChat package is
 * installed, and otherwise switches to the password LoginFragment. getLayoutId reads the login
 * style from LoginActivity and picks a layout. init and onClick reuse that style to decide whether
 * the privacy check icon is set plainly or tinted white. The main button, the more-login link and
 * the service link get their listener in init, while the privacy link, close area and check icon
 * are wired by the view binding, and all of them land in onClick.
 */
package com.zallalix.forum.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.util.LoginBackgroundLoader;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.PrivacyTextHelper;
import com.zallalix.forum.util.ThirdPartyLogin;
import com.zallalix.forum.wedgit.dialog.PrivacyDialog2;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.utilslibrary.NetworkUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The privacyChecked flag, flipped by the check icon, decides whether a privacy dialog must be
 * confirmed before WeChat authorization starts.
 */
public class LoginWxFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;
    /**
     * Holds the latest ThirdPartyLogin so onDestroy can dismiss its progress indicator; it stays
     * null until a WeChat authorization is started.
     */
    public ThirdPartyLogin loginHelper;
    /**
     * The bundle set here is passed on unchanged to LoginFragment by startPasswordLogin.
     */
    public static LoginWxFragment newInstance(Bundle bundle) {
        LoginWxFragment loginWxFragment = new LoginWxFragment();
        loginWxFragment.setArguments(bundle);
        return loginWxFragment;
    }
    /**
     * Starts false, so a first tap on the WeChat button shows the privacy dialog unless the check
     * icon was tapped before.
     */
    public boolean privacyChecked = false;
    /**
     * Holds "1" only until getLayoutId overwrites it with the style read from LoginActivity.
     */
    public String loginStyle = "1";
    @Override
    public int getLayoutId() {
        // Assigning loginStyle here is a side effect that init and onClick depend on for choosing
        // how the check icon is drawn.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_wx_nobg;
        } else {
            return R.layout.fragment_login_wx;
        }
    }

    @Override
    public void init() {
        // The WeChat package name comes from a string resource; if it is not installed, the button
        // becomes a password-login button and the check icon and more-login link are hidden.
        if (NetworkUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);

            // Style "1" uses the plain icon; any other style draws it tinted white through
            // ImageTintUtil.
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected);
                ImageTintUtil.tintImage(mContext,
                        R.color.white, drawable, iv_privacy);
            }
        } else {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        }
        PrivacyTextHelper.INSTANCE.adjustTextSize(tvRead,tvPrivacy, tvService);
        LoginBackgroundLoader.loadLoginBackground(this.givBg);

        // Only these three views get this listener here; tv_privacy, rl_finish and the check icon
        // are wired by LoginWxFragment_ViewBinding.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }


    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.btn_login:
                // The button label set in init is the mode marker: when it equals the
                // password-login text, the tap goes to password login instead of WeChat.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    startPasswordLogin();
                } else {
                    // When privacy is unchecked, authorization runs only from the dialog's OK
                    // listener, and the return keeps the direct path below from also running.
                    if (!privacyChecked) {
                        PrivacyDialog2 privacyDialog2 = new PrivacyDialog2(mContext);
                        privacyDialog2.showWithOkListener(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                String supportSso = getString(R.string.support_sso_weixin);
                                // The third argument is the negation of the resource string parsed
                                // as a boolean: "true" (in any case) passes false, and any other
                                // text passes true.
                                loginHelper = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(supportSso), getActivity());
                                loginHelper.authorize();
                                return null;
                            }
                        });
                        return;
                    }
                    String supportSso = getString(R.string.support_sso_weixin);
                    loginHelper = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(supportSso), getActivity());
                    loginHelper.authorize();
                }
                break;
            case R.id.tv_login_more:
                startPasswordLogin();
                break;
            case R.id.iv_select_privacy_loginwx:
                if (privacyChecked) {//当前为已勾选，点击时变成未勾选
                    privacyChecked = false;
                    // The icon is redrawn the same way as in init, so the plain or tinted look
                    // matches the login style.
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected);
                        ImageTintUtil.tintImage(mContext,
                                R.color.white, drawable, iv_privacy);
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected);
                        ImageTintUtil.tintImage(mContext,
                                R.color.white, drawable, iv_privacy);
                    }
                }
                break;
            case R.id.tv_privacy:
                NavigationUtils.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                NavigationUtils.openServicePolicy(mContext);
                break;

        }
    }

    @Override
    public void onDestroy() {
        // loginHelper is null if no authorization was ever started, hence the check.
        if (loginHelper != null) {
            loginHelper.dismissProgress();
        }
        super.onDestroy();
    }

    /**
     * Replaces this fragment with LoginFragment through the base class's switchFragment.
     */
    public final void startPasswordLogin() {
        switchFragment(LoginFragment.newInstance(getArguments()));
    }
}
