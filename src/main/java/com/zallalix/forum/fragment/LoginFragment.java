/*
 * Runs the username-and-password login screen and also receives third-party login results. init
 * waits until the base settings and session are ready, then initData and setupLoginViews set up
 * the views and prefill a saved account, and bindListeners wires the inputs. A login tap goes
 * through attemptLogin, the privacy-consent check, submitLogin and requestLogin; on success the
 * account is saved, any previous user is logged out first, and navigateAfterLogin closes the
 * screen. Third-party results arrive as bus events in onEvent and go to requestThirdPartyLogin.
 * The fragment registers on the bus in initData and unregisters in onDestroy.
 */
package com.zallalix.forum.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import network.ApiClient;

import com.google.android.material.snackbar.Snackbar;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.adapter.LoginDropDownAdapter;
import com.zallalix.forum.activity.login.LoginSmsActivity;
import com.zallalix.forum.activity.login.ThirdLoginBindPhoneActivity;
import com.zallalix.forum.activity.login.ThirdLoginFillUserInfoActivity;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.LoginBackgroundLoader;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.PrivacyTextHelper;
import com.zallalix.forum.util.ThirdLoginHelper;
import com.zallalix.forum.wedgit.BindPhoneDialog;
import com.zallalix.forum.wedgit.ClearableEditText;
import com.zallalix.forum.wedgit.WarningView;
import com.zallalix.forum.wedgit.dialog.OneButtonDialog;
import com.zallalix.forum.wedgit.dialog.PrivacyDialog2;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.StringUtils;

import antifraud.BlackBoxHelper;

import app.config2.AppConstants;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.api.UserApi;

import app.dialog.MessageDialog;
import app.dialog.ProgressDialogFactory;

import app.entity.IntValueBox;

import app.prinevo.PrineVoHolder;

import preference.PreferenceHelper;

import database.DaoSessionManager;

import user.UserManager;

import callback.ApiCallback;

import retrofit2.Call;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    /**
     * Built by showAccountDropDown only when saved accounts remain, so it can be null; the rl_drop
     * click checks for that before toggling it.
     */
    public PopupWindow loginDropDownPopup;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    /**
     * Becomes true after the first failed password login shows a Snackbar, and nothing here resets
     * it. Every later failure shows the SMS-login suggestion dialog instead.
     */
    public boolean errorShown = false;
    /**
     * Read from the "fill_account" argument, default true. When false, setupLoginViews still
     * builds the account drop-down but leaves the fields empty.
     */
    public boolean fillAccount = true;

    /**
     * Spinner shown during the password login request, created in setupLoginViews.
     */
    public ProgressDialog loginProgressDialog;
    /**
     * Spinner shown during the third-party login request, also created in setupLoginViews; the
     * null checks in requestThirdPartyLogin cover the case where that never ran.
     */
    public ProgressDialog authProgressDialog;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;

    /**
     * Set in getLayoutId before any view exists; "1" selects the no-background layout and the
     * untinted icon set everywhere else in this class.
     */
    public String loginStyle;
    // 标记隐私政策状态
    public boolean privacyRequired = false;
    /**
     * Flipped by the checkbox image in onClick. While privacyRequired is true and this is false,
     * every login path opens the consent dialog instead of logging in.
     */
    public boolean privacyChecked = false;
    public MessageDialog privacyDialog;

    /**
     * Created once in onEvent and reused, then cancelled in the third-party request's onAfter.
     */
    public Toast authToast;
    /**
     * Created lazily by showLoginFailDialog and reused for later failures.
     */
    public BindPhoneDialog loginFailDialog;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    /**
     * Both underline views are looked up only for style "1", the same condition under which
     * bindListeners installs the focus listeners that use them.
     */
    public View passwordUnderline;
    public View usernameUnderline;


    /**
     * 登录成功：跳转
     */
    private void navigateAfterLogin() {
        // If this screen is the only activity in the stack, MainTabActivity is started first so
        // closing the login screen doesn't leave the app with nothing open. The host is then
        // closed through LoginActivity.finishActivity when possible, otherwise with finish(); any
        // exception is swallowed.
        try {
            if (ActivityStackUtils.isOnlyOneActivity()) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                startActivity(intent);
            }
            // After the fragment is detached getActivity() returns null, so the host is closed
            // only while it is attached.
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void init() {
        // When the session is not ready, the loading view is shown, and a tap on its failure state
        // leaves the screen through navigateAfterLogin rather than retrying.
        if (BaseSettingUtils.getInstance().isSessionReady()) {
            // sessionId和设置类已经获取成功
            initData();
        } else {
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigateAfterLogin();
                }
            }, 0);
            mLoadingView.showLoading(false);
            // The observer runs initData whatever the success flag says, so the views are set up
            // even when fetching the settings failed.
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.dismissEmptyView();
                    initData();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        // Cached here because getLayoutId runs before initData and the click handlers; both
        // layouts must contain every view bound with BindView above.
        loginStyle = LoginActivity.getLoginStyle(getActivity());

        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        } else {
            return R.layout.fragment_login;
        }
    }

    private void initData() {
        // Read again locally; the same value as the field, used to decide whether the style-"1"
        // underline views exist.
        String loginStyle = LoginActivity.getLoginStyle(getActivity());

        if ("1".equals(loginStyle)) {
            usernameUnderline = getViewRoot().findViewById(R.id.v_edit_username);
            passwordUnderline = getViewRoot().findViewById(R.id.v_edit_pwd);
        }
        // Registering here, not in onCreate, means onEvent can fire only after initData has run.
        MyApplication.getBus().register(this);

        if ("1".equals(loginStyle)) {
            // Style "1" shows the raw unchecked icon; the other style tints it white so it shows
            // over the background image.
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            ImageTintUtil.tintImage(mContext, R.color.white, ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), iv_privacy);
        }
        // All view setup, listener binding and prefilling happen only when arguments are present;
        // without a Bundle the screen stays unconfigured.
        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            privacyRequired = getArguments().getBoolean("canStPrivacy", true);
            // The same one-click check decides in onClick whether tv_sms_login switches fragments
            // or opens LoginSmsActivity.
            if (PhoneBindNavigator.isOneClickAvailable(mContext)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            setupLoginViews();

            //加载背景图
            LoginBackgroundLoader.loadLoginBackground(givBg);

            // Runs after setupLoginViews, so a username passed in the arguments replaces the
            // prefilled saved account and clears its password.
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }

            // When consent isn't required the checkbox is hidden; privacyChecked then no longer
            // matters because privacyRequired is false.
            if (privacyRequired) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }

            updateAccountHint();
            PrivacyTextHelper.INSTANCE.adjustTextSize(tvDescPrivacy, tvPrivacy, tvService);

        }


    }


    private void updateAccountHint() {
        // An open-national value of 0 picks the standard account hint; any other value picks the
        // no-phone hint.
        if (BaseSettingUtils.getInstance().getOpenNational() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }

        // The SMS login link is shown in every case.
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    private void setupLoginViews() {
        authProgressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        authProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authProgressDialog.setMessage("授权成功，正在登录...");

        loginProgressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("登录中...");

        if (getActivity() != null) {
            // Keeps the soft keyboard hidden when the screen opens, even though the username may
            // already be filled.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (AppConstants.showForgetPassword) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }

        // Each platform is switched on by a boolean string resource. The whole third-party bar
        // shows if any one is enabled, and then each button shows on its own flag.
        boolean qqEnabled = ResUtils.getBoolean(R.string.has_qq);
        boolean wxEnabled = ResUtils.getBoolean(R.string.has_weixin);
        boolean wbEnabled = ResUtils.getBoolean(R.string.has_weibo);
        boolean showThirdBar = qqEnabled || wxEnabled || wbEnabled;

        if (showThirdBar) {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            if (wxEnabled) {
                btnWeixin.setVisibility(View.VISIBLE);
            } else {
                btnWeixin.setVisibility(View.GONE);
            }
            if (qqEnabled) {
                btnQq.setVisibility(View.VISIBLE);
            } else {
                btnQq.setVisibility(View.GONE);
            }
            if (wbEnabled) {
                btnWeibo.setVisibility(View.VISIBLE);
            } else {
                btnWeibo.setVisibility(View.GONE);
            }
        } else {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        }

        btnLogin.setBgColor(ConfigHelper.getColorMainInt(mContext));

        // The listeners must be bound before the prefill below so that setting the text fires the
        // watchers, which keep the login button state in sync.
        bindListeners();
        updateLoginButtonState();

        // Removes the currently logged-in user from the offered accounts. If several entries share
        // that uid, only the last match is removed; e.g. uids [7,3,7] with current user 7 gives
        // deleteIndex 2 and leaves [7,3].
        List<UserLoginEntity> list = AccountManager.getLoginAccounts();
        if (UserManager.getInstance().isLogin()) {
            int deleteIndex = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUid() == UserManager.getInstance().getUid()) {
                    deleteIndex = i;
                }
            }
            if (deleteIndex >= 0) {
                list.remove(deleteIndex);
            }
        }
        // The first remaining entry is prefilled. An expired account gets an empty password;
        // otherwise the stored password is decoded and the cursor placed at its end.
        if (list != null && list.size() > 0) {
            if (fillAccount) {
                UserLoginEntity userLoginEntity = list.get(0);
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());
                if (AccountManager.isAccountExpired(userLoginEntity.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (userLoginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }
                }
            }

            showAccountDropDown(list);
        } else {
            // With no saved accounts the drop-down toggle is hidden and loginDropDownPopup stays
            // null.
            rlDrop.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        // These views are routed to this fragment's onClick; the four ids listed in its @OnClick
        // annotation are bound by ButterKnife instead.
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);

        // Any editor action on the password field, such as the keyboard's done key, tries to log
        // in; returning false lets the default IME handling continue.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                attemptLogin();
                return false;
            }
        });
        etUserName.setOnClickClearListener(new ClearableEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                // Clearing the username also clears the password, since a saved password belongs
                // to that account.
                etUserName.setText("");
                etPassword.setText("");
            }
        });
        etPassword.setOnClickClearListener(new ClearableEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the username wipes the password, and that change re-runs
                // updateLoginButtonState through the password watcher.
                if (StringUtils.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                updateLoginButtonState();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
        // Focus colours are applied only in style "1", the only case where initData found the
        // underline views.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean focused) {
                    if (focused) {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean focused) {
                    if (focused) {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    private void updateLoginButtonState() {
        String username = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        // The button is clickable only when both raw texts are non-empty. The text is untrimmed
        // here, so a password of "  " enables it, but attemptLogin trims and then shows the
        // empty-password warning.
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    public static LoginFragment newInstance(Bundle data) {
        // Keeps the given Bundle as the arguments; initData reads fill_account, username and
        // canStPrivacy from it, and the SMS path later writes comeType into the same Bundle.
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(data);
        return fragment;
    }

    private void setInputsEnabled(boolean enable) {
        // Locks the inputs while a request is in flight. btnLogin and tvSmsLogin are not toggled
        // here; the login button's clickability is driven by updateLoginButtonState.
        try {
            if (enable) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
        }
    }


    @Override
    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        // One handler serves both the ButterKnife-bound ids and the listeners set in
        // bindListeners.
        switch (v.getId()) {
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.rl_drop:
                LogUtils.e("linear_dropdown", "linear_dropdown");
                // Toggles the popup. Only the open branch changes the arrow, because the popup's
                // dismiss listener sets it back whenever the popup closes.
                if (loginDropDownPopup != null) {
                    if (!loginDropDownPopup.isShowing()) {
                        // Anchored under the username field and shifted 15dp down.
                        loginDropDownPopup.showAsDropDown(etUserName, 0, DensityUtils.dp2px(mContext, 15f));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }

                    } else {
                        loginDropDownPopup.dismiss();
                    }
                }
                break;
            case R.id.btn_weixin:
                // Without ticked consent the consent dialog opens; its OK button starts the same
                // platform login.
                if (privacyRequired && !privacyChecked) {
                    showLoginConfirmDialog("wechat");
                } else {
                    ThirdLoginHelper.loginWeChat(mContext, getActivity(), true);
                }
                break;
            case R.id.btn_qq:
                if (privacyRequired && !privacyChecked) {
                    showLoginConfirmDialog("qq");
                } else {
                    ThirdLoginHelper.loginQQ(mContext, getActivity(), true);
                }
                break;
            case R.id.btn_weibo:
                if (privacyRequired && !privacyChecked) {
                    showLoginConfirmDialog("weibo");
                } else {
                    ThirdLoginHelper.loginWeibo(mContext, getActivity(), true);
                }
                break;
            case R.id.forget:
                PhoneBindNavigator.toForgetPassword(mContext);
                break;
            case R.id.tv_privacy:
                NavigationUtils.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                NavigationUtils.openServicePolicy(mContext);
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.regist:
                // interceptRegister returning true means registration was handled there, so the
                // register page is not opened.
                if (!AccountManager.interceptRegister(mContext)) {
                    NavigationUtils.openRegister(mContext);
                }
                break;
            case R.id.tv_sms_login:
                // If one-click login is available, this fragment is replaced by
                // OneClickLoginFragment, and comeType "pwd" is written into this fragment's own
                // arguments Bundle. Otherwise LoginSmsActivity is opened and the login host is
                // closed.
                if (PhoneBindNavigator.isOneClickAvailable(mContext)) {
                    getArguments().putString("comeType", "pwd");
                    switchFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    startActivity(new Intent(mContext, LoginSmsActivity.class));
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }

                break;
            case R.id.iv_select_privacy_login:
                // Flips the consent flag and swaps the icon, following the same style rule as
                // initData: raw icon for style "1", white tint otherwise.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        ImageTintUtil.tintImage(mContext, R.color.white, ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), iv_privacy);

                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        ImageTintUtil.tintImage(mContext, R.color.white, ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), iv_privacy);
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void attemptLogin() {
        // Checks run in this order: empty username, empty password, consent, then interceptLogin.
        // The trimmed values are used only for the checks; submitLogin gets the untrimmed text, so
        // "alice " passes and is sent as "alice ".
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (StringUtils.isEmpty(username)) {
            warningView.show("用户名不能为空！");
        } else if (StringUtils.isEmpty(password)) {
            warningView.show("密码不能为空！");
        } else {
            if (privacyRequired && !privacyChecked) {
                showLoginConfirmDialog("account");
            } else {
                // When interceptLogin returns true the login is handled elsewhere and the inputs
                // stay enabled.
                if (!AccountManager.interceptLogin(mContext, username)) {
                    setInputsEnabled(false);
                    submitLogin(etUserName.getText().toString(), etPassword.getText().toString());
                }
            }
        }
    }

    public final void showAccountDropDown(final List<UserLoginEntity> entities) {
        // Builds a new adapter and popup on each call; the click callbacks below index into the
        // same entities list passed in.
        final LoginDropDownAdapter loginDropDownAdapter = new LoginDropDownAdapter(mContext, entities);

        View mView = LayoutInflater.from(mContext).inflate(R.layout.pop_loginlist, null, false);
        ListView listView = mView.findViewById(R.id.id_list_dir);
        listView.setAdapter(loginDropDownAdapter);
        loginDropDownAdapter.phoneClickListener = new LoginDropDownAdapter.PhoneClickListener() {
            @Override
            public void onClick(int position) {
                // Picking an entry fills the username. An expired account gets an empty password
                // plus an alert; otherwise the decoded saved password is filled in.
                UserLoginEntity userLoginEntity = entities.get(position);
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());
                if (AccountManager.isAccountExpired(userLoginEntity.getUid())) {
                    etPassword.setText("");
                    final OneButtonDialog dialog = OneButtonDialog.create(mContext);
                    dialog.setTitleText("安全提示").setContentText("账号信息已失效，请重新登录").setContentTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content))
                            .setOkText("确定").setOkTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    dialog.show();
                    dialog.setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (userLoginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }
                }
                // Dismissing also resets the arrow icon through the popup's dismiss listener.
                loginDropDownPopup.dismiss();
            }
        };
        loginDropDownAdapter.deleteClickListener = new LoginDropDownAdapter.DeleteClickListener() {
            @Override
            public void onClick(final int position) {
                // The username is captured before the dialog so the confirm handler can compare it
                // with the field.
                final String userName = entities.get(position).getUserName();
                final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.showInfo("确定删除账号" + userName + "?", "确定", "取消");
                dialog.contentView.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                dialog.cancelView.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.cancelView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.confirmView.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.confirmView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // If the deleted account is the one shown in the fields, both fields are
                        // cleared.
                        if (userName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        // Posts the removed uid on the bus, wrapped in an IntValueBox, so other
                        // subscribers can react to the deletion.
                        IntValueBox intAndData = new IntValueBox(0);
                        intAndData.value = entities.get(position).getUid();
                        MyApplication.getBus().post(intAndData);

                        // The uid is read from the list before entities.remove(position), because
                        // the removal shifts later entries down.
                        AccountManager.removeLoginAccount(entities.get(position).getUid());
                        entities.remove(position);
                        loginDropDownPopup.dismiss();

                        // Once the last saved account is deleted, the drop-down toggle is hidden.
                        if (entities.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                });
            }
        };


        // More than four entries caps the popup at 200dp so the list scrolls; e.g. 5 accounts
        // gives 200dp, while 4 wrap their content.
        if (entities.size() > 4) {
            // The last constructor argument makes the popup focusable.
            loginDropDownPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 200f), true);
        } else {
            loginDropDownPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // Together with focusability, outside touches dismiss the popup.
        loginDropDownPopup.setTouchable(true);
        loginDropDownPopup.setOutsideTouchable(true);

        // The second setBackgroundDrawable call replaces this one, so the ColorDrawable is the
        // background that stays.
        loginDropDownPopup.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable colorDrawable = new ColorDrawable(13025986);
        loginDropDownPopup.setBackgroundDrawable(colorDrawable);
        // Every dismissal, from outside taps, picking or deleting an entry, restores the collapsed
        // arrow for the current style.
        loginDropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }

    //登录loginAPI
    private void submitLogin(String username, String password) {
        // Gets the black-box string that requestLogin sends as "black_box". The progress dialog is
        // shown before the request and dismissed in each result path.
        String blackBox = BlackBoxHelper.getBlackBox(getContext());
        LogUtils.e("LoginFragment", blackBox);
        loginProgressDialog.show();
        requestLogin(username, password, blackBox);
    }

    public final void requestLogin(final String username, final String password, String blackBox) {
        // The password is sent Base64-encoded from its default-charset bytes, and "encode" = 1
        // goes with it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("black_box", blackBox);
        map.put("encode", 1);

        ApiClient.getInstance().create(UserApi.class).login(map).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int statusCode) {
                // A transport failure shows no message here; it only restores the inputs and hides
                // the spinner.
                setInputsEnabled(true);
                loginProgressDialog.dismiss();
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int ret) {
                // The result is handled one second later on the UI thread through btnLogin's
                // handler; the try block swallows errors such as the views being gone by then.
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // ret 4 and 5 only restore the inputs and hide the spinner. Any other
                            // ret shows the server text, as a centred Snackbar the first time and
                            // as the SMS-suggestion dialog after that.
                            if (entity.getRet() == 4) {
                                setInputsEnabled(true);
                                loginProgressDialog.dismiss();
                            } else if (entity.getRet() == 5) {
                                setInputsEnabled(true);
                                loginProgressDialog.dismiss();
                            } else {
                                if (errorShown) {
                                    showLoginFailDialog(entity.getText());
                                } else {
                                    Snackbar snackbar = Snackbar.make(btnLogin, entity.getText() + "", Snackbar.LENGTH_LONG);
                                    setSnackbarGravity(snackbar, Gravity.CENTER);
                                    snackbar.show();
                                    errorShown = true;
                                }
                                setInputsEnabled(true);
                                loginProgressDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 1000L);

            }

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                // Written at once, before the delayed handling below.
                PreferenceHelper.getInstance().putBoolean("is_logined", true);

                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final UserDataEntity data = entity.getData();
                            AdStatisticsUtils.reportLogin(mContext, data, "password");

                            // Reports the login with the user id as a string.
                            PrineVoHolder.getProviderOrDefault().appLoginV2(data.getUser_id() + "");

                            // The previous user's base settings and web cookies are cleared before
                            // the new account is stored.
                            BaseSettingUtils.getInstance().clearUserInfo();//清除基础设置
                            SystemCookieUtil.removeCookie();//清除cookie
                            // If a user is already logged in, that user is logged out first. Both
                            // the success and failure callbacks then save the account, a null
                            // login type and the user data, fetch the IM account, and navigate
                            // away.
                            if (UserManager.getInstance().isLogin()) {
                                AccountManager.logout(true, new AccountManager.LogoutCallback() {
                                    @Override
                                    public void onSuccess() {
                                        AccountManager.saveLoginType(null, data.getUser_id());
                                        AccountManager.saveLoginAccount(data, password);
                                        AccountManager.saveUserData(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loginProgressDialog.dismiss();
                                        navigateAfterLogin();
                                    }

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        AccountManager.saveLoginAccount(data, password);
                                        AccountManager.saveLoginType(null, data.getUser_id());
                                        AccountManager.saveUserData(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loginProgressDialog.dismiss();
                                        navigateAfterLogin();
                                    }
                                });
                            } else {
                                // With nobody logged in, the same save-and-navigate steps run
                                // straight away.
                                AccountManager.saveLoginAccount(data, password);
                                AccountManager.saveLoginType(null, data.getUser_id());
                                AccountManager.saveUserData(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                loginProgressDialog.dismiss();
                                navigateAfterLogin();
                            }

                        } catch (Exception e) {
                        }
                    }
                }, 1000L);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        MyApplication.getBus().unregister(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // Only events tagged "from_login" are handled, so events from other screens are ignored.
        if ("from_login".equals(event.getFromType())) {
            String thirdLoginPlatType = event.getThirdLoginPlatType();
            String thirdLoginOpenId = event.getThirdLoginOpenId();
            String thirdLoginUnionId = event.getThirdLoginUnionId();
            // This local shadows the etUserName field; it holds the event's username and is passed
            // on as the nickname.
            String etUserName = event.getUsername();

            LogUtils.e("Webview_ThirdWebLoginEvent", "type: " + thirdLoginPlatType
                    + "; openid: " + thirdLoginOpenId + "; unionId: " + thirdLoginUnionId + "; etUserName: " + etUserName);

            // The toast is created once and reused; onAfter of the third-party request cancels it.
            if (authToast == null) {
                authToast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            authToast.show();
            onThirdPartyLoginResult(thirdLoginPlatType, thirdLoginOpenId, thirdLoginUnionId, etUserName);
        }
    }

    public final void onThirdPartyLoginResult(String thirdPartyType, String openID, String unionID, String nickname) {
        // Passes the event data straight to the request.
        requestThirdPartyLogin(thirdPartyType, openID, unionID, nickname);
    }

    public final void requestThirdPartyLogin(final String thirdPartyType, final String openId, String unionId, String nickname) {
        // Locks the inputs and shows the spinner unless it is already showing; onAfter undoes both
        // whatever the result.
        setInputsEnabled(false);
        if (authProgressDialog != null && !authProgressDialog.isShowing()) {
            authProgressDialog.show();
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("thirdPartyType", thirdPartyType);
        paramMap.put("openId", openId);
        paramMap.put("unionId", unionId);
        paramMap.put("nickname", nickname);

        ApiClient.getInstance().create(UserApi.class).thirdLogin(paramMap)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onAfter() {
                        // Cleanup runs inside try so a missing toast or a detached view cannot
                        // crash the callback.
                        try {
                            setInputsEnabled(true);
                            if (authProgressDialog != null && authProgressDialog.isShowing()) {
                                authProgressDialog.dismiss();
                            }
                            authToast.cancel();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int statusCode) {

                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        try {
                            // Only ret 0 counts as success. It clears the settings, cookies,
                            // parent forum list and current login info, stores the platform as the
                            // login type, and saves the user through DaoSessionManager. It then
                            // navigates away and posts a LoginEvent.
                            if (entity.getRet() == 0) {
                                BaseSettingUtils.getInstance().clearUserInfo();//清除基础设置
                                SystemCookieUtil.removeCookie();//清除cookie
                                MyApplication.getParentForumsList().clear();//清除父级板块列表
                                UserManager.getInstance().clearLoginInfo();
                                //账号信息本地存储
                                UserDataEntity userData = entity.getData();
                                AccountManager.saveLoginType(thirdPartyType, userData.getUser_id());
                                DaoSessionManager.getInstance().saveUser(userData);
                                navigateAfterLogin();

                                LoginEvent loginEvent = new LoginEvent();
                                MyApplication.getBus().post(loginEvent);

                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                        // ret 1008 opens a follow-up screen. With phone registration on
                        // (getOpenPhoneReg() == 1) it is the bind-phone activity, otherwise the
                        // fill-info activity with comeType "phone". The extras carry openId,
                        // platform, nickname and unionId. Other rets are ignored.
                        if (entity.getRet() == 1008) {
                            Intent intent;
                            String notBindPhoneName = entity.getData().getNickname();
                            if (BaseSettingUtils.getInstance().getOpenPhoneReg() == 1) {
                                //开启手机号登录绑定
                                intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                            } else {
                                //没有开启手机号登录绑定先直接补全个人信息
                                intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                                intent.putExtra("comeType", "phone");
                            }
                            intent.putExtra("third_login_open_id", openId);
                            intent.putExtra("third_login_type", thirdPartyType);
                            intent.putExtra("third_login_username", notBindPhoneName);
                            intent.putExtra("third_login_unionId", unionId);
                            Toast.makeText(mContext, entity.getText() + "", Toast.LENGTH_SHORT).show();
                            mContext.startActivity(intent);
                        }
                    }
                });
    }

    public final void setSnackbarGravity(Snackbar snackbar, int gravity) {
        // Finds the Snackbar's message view by the Material snackbar_text id and applies the
        // gravity to its text.
        View view = snackbar.getView();
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setGravity(gravity);
    }

    public final void showLoginFailDialog(String tip) {
        // The dialog is reused, but both listeners are set again on each call, replacing the
        // previous ones.
        if (loginFailDialog == null) {
            loginFailDialog = new BindPhoneDialog(mContext);
        }
        loginFailDialog.showTwoButtons("登录失败，尝试短信快捷登录\n" + tip, "确定", "取消");
        loginFailDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFailDialog.dismiss();
            }
        });
        loginFailDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SMS login without closing this screen, unlike the tv_sms_login path.
                Intent intent = new Intent(mContext, LoginSmsActivity.class);
                startActivity(intent);
                loginFailDialog.dismiss();
            }
        });
    }


    public final void showLoginConfirmDialog(final String clickType) {
        // OK re-runs the pending action: "qq", "weibo" and "wechat" start that platform, and any
        // other clickType, such as "account", repeats the password login with the current field
        // text. privacyChecked is not set here, so the next attempt asks again.
        new PrivacyDialog2(mContext).showWithOkListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {

                if (clickType.equals("qq")) {
                    ThirdLoginHelper.loginQQ(mContext, getActivity(), true);
                } else if (clickType.equals("weibo")) {
                    ThirdLoginHelper.loginWeibo(mContext, getActivity(), true);
                } else if (clickType.equals("wechat")) {
                    ThirdLoginHelper.loginWeChat(mContext, getActivity(), true);
                } else {
                    // Interception is checked with the trimmed username, but submitLogin gets the
                    // untrimmed text, the same as in attemptLogin.
                    if (!AccountManager.interceptLogin(mContext, etUserName.getText().toString().trim())) {
                        setInputsEnabled(false);
                        submitLogin(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }


                return null;
            }
        });
    }
}
