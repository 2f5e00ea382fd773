/*
 * Drives a phone-number-plus-SMS-code sign-in screen. `init` picks a layout from the skin config's
 * login style, binds the views, and registers with the base-setting service; its
 * `onBaseSettingReceived` callback then sets up the country-prefix row and asks the server whether
 * an image captcha is needed. The "get code" button validates the number and captcha, then
 * requests an SMS and runs a 90-second countdown. The login button validates again, gates on the
 * privacy checkbox, and calls the SMS-login API. On success it stores the account, finishes every
 * tracked activity and closes this one. `verifyState`, `sessKey`, `countDownTimer` and
 * `privacyChecked` are the shared state these steps read and write.
 */
package com.zallalix.forum.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import network.ApiClient;

import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.EditTextUtil;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.zallalix.forum.activity.Forum.EditTextUtils;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.entity.login.CountryDetailEntity;
import com.zallalix.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.LoginBackgroundLoader;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.PhoneUtils;
import com.zallalix.forum.util.PrivacyTextHelper;
import com.zallalix.forum.util.ThirdPartyLogin;
import com.zallalix.forum.util.ActivityStack;
import com.zallalix.forum.wedgit.WarningView;
import com.zallalix.forum.wedgit.dialog.PrivacyDialog2;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

import app.api.UserApi;
import app.dialog.ProgressDialogFactory;
import app.prinevo.PrineVoHolder;
import callback.ApiCallback;
import user.UserManager;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 短信登录
 */
public class LoginSmsActivity
        extends BaseActivity
        implements View.OnClickListener,
        BaseSettingObserver {


    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.warningview)
    WarningView warningView;
    //注册页
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    //获取验证码
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    //密码登录
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;

    /**
     * Underline views that exist only in the style "1" layout; they stay null otherwise, which is
     * why the focus listeners that recolour them are attached only for that style.
     */
    public View phoneLine;
    public View codeLine;
    public View smsLine;

    public Context context;
    public Activity hostActivity;
    public ProgressDialog loginDialog;
    /**
     * Set from the captcha response's open flag; any value other than 0 makes the login button
     * also require the image-captcha field.
     */
    public int verifyState = 0;//0不需要验证,1需要验证
    /**
     * Session key returned by the captcha API; it is sent with each captcha refresh and SMS
     * request so the server can match the typed captcha to the image it issued.
     */
    public String sessKey = "";
    /**
     * Non-null exactly while a countdown is running; `setGetMessageState` ignores every state
     * change during that time.
     */
    public CountDownTimer countDownTimer;
    public ThirdPartyLogin thirdPartyLogin;
    /**
     * Login style from the skin config; only "1" selects the no-background layout and blue
     * accents, and every other value, including this default, uses the standard layout.
     */
    public String loginStyle = "2";
    /**
     * True when the caller asked for the privacy checkbox; a missing intent extra defaults it to
     * true in `init`.
     */
    public boolean canStPrivacy = false;
    /**
     * Whether the user has ticked the privacy box; login and code requests show the privacy dialog
     * first while this is false and `canStPrivacy` is true.
     */
    public boolean privacyChecked = false;

    /**
     * Setup order matters: the content view must be set before ButterKnife binds fields and before
     * `findViewById`, and the bus registration here is undone in `onDestroy`.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // Any exception while reading the nested config, for example a null base setting, falls
        // back to the standard layout instead of crashing.
        try {
            Login setting = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (setting != null && setting.getStyle() != null) {
                loginStyle = setting.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneLine = findViewById(R.id.v_edit_num);
                    codeLine = findViewById(R.id.v_edit_codeIv);
                    smsLine = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }

        } catch (Exception e) {
            setContentView(R.layout.activity_sms_login);
        }

        ButterKnife.bind(this);
        //加载信息总线
        MyApplication.getBus().register(this);
        setSlideBack();
        hostActivity = this;
        context = LoginSmsActivity.this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Style "1" shows the unchecked icon as-is; other styles tint it white to suit the
        // background image.
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected);
            ImageTintUtil.tintImage(context, R.color.white, drawable, iv_privacy);
        }

        // A prefilled phone number and the privacy-checkbox flag may arrive as intent extras.
        if (getIntent() != null) {
            String loginSmsPhone = getIntent().getStringExtra("phone");
            if (!StringUtils.isEmpty(loginSmsPhone)) {
                et_phone.setText(loginSmsPhone);
            }
            canStPrivacy = getIntent().getBooleanExtra("canStPrivacy", true);
            if (canStPrivacy) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }

        // Fits the three privacy texts together after the description text has been set above.
        PrivacyTextHelper.INSTANCE.adjustTextSize(tvDescPrivacy, tvService, tvPrivacy);

        setListener();
        initDialogs();
        // The loading view stays up until the first captcha request finishes (`onAfter` dismisses
        // it) or the base-setting request fails.
        mLoadingView.showLoading(false);
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // Triggers `onBaseSettingReceived`, which does the setup that needs server settings.
        BaseSettingUtils.getInstance().register(this);
    }

    /**
     * Status-bar icons turn dark only when the config says the login status bar is white and the
     * login style is "1"; otherwise this method leaves the icons unchanged.
     */
    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    /**
     * On success the country row is configured and a first captcha check is sent with an empty
     * session key. On failure a retry tap registers again, which calls back into this same method.
     */
    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            setupCountryView();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(v -> BaseSettingUtils.getInstance().register(LoginSmsActivity.this));
        }

    }

    /**
     * With international numbers on, the country row is shown and the phone field's length is
     * capped by the default prefix. Without them, the cap is a fixed 11 characters, so typing a
     * 12th digit is rejected by the filter.
     */
    private void setupCountryView() {
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(BaseSettingUtils.getInstance().getDefaultNationalCountry());
            tv_phone.setText(BaseSettingUtils.getInstance().getDefaultNationalPrefix());
            rl_country.setOnClickListener(this);

            // Adds a 25dp top margin to the login button and a 35dp top margin to the title when
            // the country row is visible.
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            mLayoutParams.setMargins(0, DensityUtils.dp2px(this, 25), 0, 0);
            btn_login.setLayoutParams(mLayoutParams);
            // 设置有国际区号时输入框最大长度
            InputFilter[] inputFilters = {new InputFilter.LengthFilter(PhoneUtils.getMaxLength(BaseSettingUtils.getInstance().getDefaultNationalPrefix()))};
            et_phone.setFilters(inputFilters);

            LinearLayout.LayoutParams mLayoutParams1 = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            mLayoutParams1.setMargins(0, DensityUtils.dp2px(this, 35), 0, 0);
            tvTitle.setLayoutParams(mLayoutParams1);

        } else {
            rl_country.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            // 设置无国际区号时输入框最大长度
            InputFilter[] inputFilters = {new InputFilter.LengthFilter(11)};
            et_phone.setFilters(inputFilters);
        }
    }

    /**
     * Counts down 90 000 ms in 1 000 ms ticks. A tick at 89 500 ms left shows 89500 / 1000 = 89
     * via integer division.
     */
    private void startCountDown() {
        //验证码倒计时
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                tv_get_message.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            // The timer is cleared before the state change because `setGetMessageState` returns
            // early while the timer is non-null; in the other order the button would stay
            // disabled.
            public void onFinish() {
                countDownTimer = null;
                setGetMessageState(STATE_GET_CODE);
            }

        };
        countDownTimer.start();
    }

    /**
     * States for the get-code text: `STATE_IDLE` is an empty phone field, `STATE_GET_CODE` is
     * ready to send, and `STATE_COUNTDOWN` means a code was just sent.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_GET_CODE = 2;
    public static final int STATE_COUNTDOWN = 3;

    /**
     * Text watchers call this on every edit, so the early return is what keeps typing from
     * resetting the label or re-enabling the button during a countdown.
     */
    private void setGetMessageState(int state) {
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_IDLE:
                tv_get_message.setClickable(true);
                if (loginStyle.equals("1")) {
                    tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                } else {
                    tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                }
                tv_get_message.setText(R.string.get_sms_code);
                break;
            case STATE_GET_CODE:
                tv_get_message.setClickable(true);
                tv_get_message.setTextColor(Color.parseColor("#507daf"));
                tv_get_message.setText(R.string.get_sms_code);
                break;
            // The timer is null on entry because of the guard above; `startCountDown` then sets
            // it, blocking further state changes until `onFinish`.
            case STATE_COUNTDOWN:
                tv_get_message.setClickable(false);
                if (loginStyle.equals("1")) {
                    tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                } else {
                    tv_get_message.setTextColor(Color.WHITE);
                }
                tv_get_message.setText("90秒后重获");
                startCountDown();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in a fixed order: phone format, then empty phone or code, then the account's login
     * block, then privacy consent. Each failed check shows a warning or returns without touching
     * the UI state.
     */
    public final void attemptLogin() {
        String phone = "";
        String node = "";
        // With international numbers on, the phone value is the prefix text and the number joined
        // by one space (prefix P and digits D give "P D"), and `node` holds the prefix. Otherwise
        // `node` stays empty.
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            phone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            node = tv_phone.getText().toString().trim();
        } else {
            phone = EditTextUtil.trimmedText(et_phone);
        }
        // 先判断是否满足手机号的前提条件，再判断是否填写
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            if (!PhoneUtils.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        String smsCode = et_check_sms.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // `AccountManager` decides whether this phone may log in now; a blocked phone ends the
        // attempt here.
        if (AccountManager.isLoginBlocked(context, phone)) {
            return;
        }

        // The lambda needs effectively final copies of `phone` and `node`, since both variables
        // are reassigned above; the dialog's OK path then logs in without ticking the checkbox.
        if (canStPrivacy && !privacyChecked) {
            String finalPhone = phone;
            String finalNode = node;
            new PrivacyDialog2(mContext).showWithOkListener(() -> {
                setInputsEnabled(false);
                loginDialog.show();
                String country = tv_country.getText().toString();
                loginBySms(finalPhone, smsCode, finalNode, country);
                return null;
            });
        } else {
            // Inputs are disabled and the progress dialog shown until the request callback
            // re-enables or dismisses them.
            setInputsEnabled(false);
            loginDialog.show();
            String country = tv_country.getText().toString();
            loginBySms(phone, smsCode, node, country);
        }
    }


    /**
     * 跳注册界面
     *
     * @param bol 是否携带用户输入的手机号信息
     */
    public final void navigateToRegister(boolean bol) {
        // Phone registration setting 1 or 2 opens phone-first registration, one-click when the device allows
        // it; any other value opens the user-info registration screen with the privacy box shown.
        if (BaseSettingUtils.getInstance().getOpenPhoneReg() == 1 || BaseSettingUtils.getInstance().getOpenPhoneReg() == 2) {
            // Phone-first registration goes to the one-click screen when `PhoneBindNavigator`
            // allows it on this device, otherwise to the phone-verification screen; the typed
            // number is forwarded only when `bol` is true.
            Intent intent;
            if (PhoneBindNavigator.canOneClickRegister(hostActivity)) {
                intent = new Intent(hostActivity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(hostActivity, RegistIdentifyPhoneActivity.class);
            }
            if (bol) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /**
     * 验证码登录
     *
     * @param phone
     * @param verify_code
     */
    public final void loginBySms(String phone, String verify_code, String intelcode, String country) {
        // Only the phone (with its prefix when international) and the SMS code are sent; country
        // and `intelcode` are applied to the returned user data after success.
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("verifyCode", verify_code);
        ApiClient.getInstance().create(UserApi.class).verifyCodeLogin(param).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                // Only ret 0 proceeds; the rest of the login runs on the button's handler 1 000 ms
                // later.
                if (entity.getRet() == 0) {
                    btn_login.postDelayed(() -> {
                        UserDataEntity data = entity.getData();
                        // Country and prefix are stored on the user only when international
                        // numbers are on, and are set to empty strings otherwise.
                        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
                            data.setCountry(country + "");
                            data.setIntelcode(intelcode + "");
                        } else {
                            data.setCountry("");
                            data.setIntelcode("");
                        }
                        AdStatisticsUtils.saveLoginUser(context, data, "phone");
                        PrineVoHolder.getProviderOrDefault().appLoginV2(data.getUser_id() + "");

                        // If a user is already signed in, that session is logged out first;
                        // whether the logout succeeds or fails, the same save, track,
                        // profile-update, IM-account, close-all sequence runs.
                        if (UserManager.getInstance().isLogin()) {
                            AccountManager.logout(true, new AccountManager.LogoutCallback() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess() {
                                    AccountManager.trackLogin("SMS", data.getUser_id());
                                    AccountManager.saveLoginAccount(data, phone);
                                    AccountManager.updateUserInfo(data);
                                    LoginActivity.getImAccount(false, data.getUser_id());
                                    // Closes every activity tracked in `ActivityStack` (this one
                                    // registers itself in `onCreate`), and then `finishActivity`
                                    // may open the main tab screen.
                                    ActivityStack.getSharedInstance().finishAll();
                                    finishActivity();
                                    loginDialog.dismiss();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    AccountManager.saveLoginAccount(data, phone);
                                    AccountManager.trackLogin("SMS", data.getUser_id());
                                    AccountManager.updateUserInfo(data);
                                    LoginActivity.getImAccount(false, data.getUser_id());
                                    ActivityStack.getSharedInstance().finishAll();
                                    finishActivity();
                                    loginDialog.dismiss();
                                }
                            });
                        } else {
                            AccountManager.saveLoginAccount(data, phone);
                            AccountManager.trackLogin("SMS", data.getUser_id());
                            AccountManager.updateUserInfo(data);
                            LoginActivity.getImAccount(false, data.getUser_id());
                            ActivityStack.getSharedInstance().finishAll();
                            finishActivity();
                            loginDialog.dismiss();
                        }

                    }, 1000);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
                // A network failure re-enables the inputs so the user can retry.
                setInputsEnabled(true);
                loginDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                loginDialog.dismiss();
                setInputsEnabled(true);
            }
        });
    }

    /**
     * Spinner shown while an SMS is being requested; `onAfter` of that request dismisses it.
     */
    public ProgressDialog sendingDialog;

    /**
     * 发送短信验证码
     *
     * @param phone 电话号码
     * @param vcode 图片验证码
     */
    private void sendSmsCode(String phone, String vcode) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("code", vcode);
        param.put("type", 2);
        param.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class).sendVerifyCode(param).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    if (data.getRet() == 0) {
                        setGetMessageState(STATE_COUNTDOWN);
                    }
                } catch (Resources.NotFoundException ignored) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {

            }

            @Override
            public void onAfter() {
                if (sendingDialog != null && sendingDialog.isShowing()) {
                    sendingDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                // Ret 709 opens registration with the typed phone prefilled. Any other non-zero
                // ret fetches a fresh captcha with the same session key when a captcha is in use,
                // and clears the captcha field, since the old image's answer no longer applies.
                if (ret == 709) {
                    navigateToRegister(true);
                } else {
                    //短信发送失败 再次刷新验证码
                    if (verifyState == 1) {
                        isAllowOpenImageVerify_v5(sessKey);
                    }
                    et_check.setText("");
                }
            }
        });
    }

    /**
     * The login button starts unclickable; `updateButtonState` enables it once the required fields
     * are filled.
     */
    private void initDialogs() {
        btn_login.setClickable(false);
        sendingDialog = ProgressDialogFactory.createProgressDialog(this);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        loginDialog = ProgressDialogFactory.createProgressDialog(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");
        setGetMessageState(STATE_IDLE);
    }

    /**
     * `rl_country` is not wired here because `setupCountryView` attaches it only when
     * international numbers are on.
     */
    private void setListener() {
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any non-digit input only triggers a toast; the text itself is kept.
                if (!DigitsUtils.isDigits(charSequence.toString())) {
                    Toast.makeText(LoginSmsActivity.this.context, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            // A non-empty phone enables the get-code text and an empty one returns it to idle;
            // both are no-ops during a countdown.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())) {
                    setGetMessageState(STATE_GET_CODE);
                } else {
                    setGetMessageState(STATE_IDLE);
                }
                updateButtonState();

            }
        });
        //监控图片验证码
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Uses the phone field, not the captcha field, to choose the get-code state, so
            // captcha edits never block the button.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!EditTextUtils.isTextEmpty(et_phone)) {
                    setGetMessageState(STATE_GET_CODE);
                } else {
                    setGetMessageState(STATE_IDLE);
                }
                updateButtonState();
            }
        });
        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateButtonState();
            }
        });
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        codeLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        smsLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        smsLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }


    /**
     * Length of the resend countdown in seconds; `startCountDown` multiplies it by 1 000 for
     * milliseconds.
     */
    public static final int COUNTDOWN_SECONDS = 90;


    /**
     * Only the phone field, the captcha field and the two link texts are toggled, and any
     * exception from a view is swallowed.
     */
    private void setInputsEnabled(boolean enabled) {
        try {
            if (enabled) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Registering with `ActivityStack` here lets the successful-login path close this screen
     * together with the others; `onDestroy` removes it again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getSharedInstance().addActivity(this);
    }


    /**
     * Starts the main tab screen only when `ActivityStackUtils` says it is needed, then finishes
     * with result code 1001.
     */
    private void finishActivity() {
        if (ActivityStackUtils.needStartMainActivity()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        hostActivity.finish();
    }


    /**
     * Receives the chosen country through the application bus registered in `init`; it updates the
     * country name and prefix and recomputes the phone length cap for the new prefix.
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            tv_country.setText(countryDetailEntity.getCountry());
            String countryName = countryDetailEntity.getMobile_prefix();
            tv_phone.setText(countryName);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getMaxLength(countryName))});
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (thirdPartyLogin != null) {
            thirdPartyLogin.dismissProgress();
        }
        ActivityStack.getSharedInstance().removeActivity(this);
    }


    @Override
    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        switch (v.getId()) {
            // The get-code request requires a phone and, when a captcha is on, a captcha value. If
            // privacy consent is pending, the dialog's OK ticks the box before requesting; the
            // `return` stops a second request.
            case R.id.tv_get_message:
                if (EditTextUtils.isTextEmpty(et_phone)) {
                    Toast.makeText(hostActivity, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else if (verifyState == 1 && EditTextUtils.isTextEmpty(et_check)) {
                    Toast.makeText(hostActivity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                } else {
                    if (canStPrivacy && !privacyChecked) {
                        new PrivacyDialog2(mContext).showWithOkListener(() -> {
                            setPrivacyChecked(true);
                            requestSmsCode();
                            return null;
                        });
                        return;
                    }
                    requestSmsCode();
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            // Switches to password login: `fill_account` is forwarded with a default of true,
            // `check_login` is false, `isPwd` is true, and this screen then finishes.
            case R.id.tv_password_login:
                Intent intent1 = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    intent1.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent1.putExtra("check_login", false);
                intent1.putExtra("isPwd", true);
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_regist:
            case R.id.tv_regist_login:
                navigateToRegister(false);
                break;
            case R.id.tv_forget:
                PhoneBindNavigator.toForgetPassword(this);
                break;
            case R.id.iv_select_privacy_login:
                if (privacyChecked) {
                    setPrivacyChecked(false);
                } else {
                    setPrivacyChecked(true);
                }
                break;
            case R.id.rl_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_service:
                NavigationUtils.openServicePolicy(mContext);
                break;
            case R.id.tv_privacy:
                NavigationUtils.openPrivacyPolicy(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the flag and swaps the checkbox icon, shown plain for style "1" and white-tinted
     * otherwise.
     */
    public final void setPrivacyChecked(Boolean bln) {
        privacyChecked = bln;
        if (bln) {
            privacyChecked = true;
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected);
                ImageTintUtil.tintImage(context, R.color.white, drawable, iv_privacy);
            }

        } else {
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected);
                ImageTintUtil.tintImage(context, R.color.white, drawable, iv_privacy);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (thirdPartyLogin != null) {
            thirdPartyLogin.dismissProgress();
        }
    }

    /**
     * Back simply finishes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 图片验证码接口
     */
    public void isAllowOpenImageVerify_v5(String sessKey) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class).getImageVerifyCode(param).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    LoginSmsActivity.this.sessKey = entity.getData().getSessKey();
                    verifyState = entity.getData().getOpen();
                    if (verifyState == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        String captcha = entity.getData().getCaptcha();
                        captcha = captcha.replace("data:image/jpeg;base64,", "");
                        byte[] imgBytes = Base64.decode(captcha, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                        imv_check.setImageBitmap(bitmap);
                        imv_check.setOnClickListener(v -> isAllowOpenImageVerify_v5(LoginSmsActivity.this.sessKey));
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errorType) {

            }

            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {

            }
        });
    }

    /**
     * Repeats the phone-format check used at login, and requires the captcha only when one is in
     * use. It then shows the sending spinner and clears any old SMS code before the request.
     */
    private void requestSmsCode() {
        String phone = "";
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            phone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();

            if (!PhoneUtils.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = EditTextUtil.trimmedText(et_phone);
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        String verify = null;
        if (verifyState == 1) {
            verify = et_check.getText().toString();
            if (StringUtils.isEmpty(verify)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        sendingDialog.show();
        et_check_sms.setText("");
        sendSmsCode(phone, verify);
    }

    /**
     * The login button becomes clickable only when the phone and SMS code are non-empty, plus the
     * captcha whenever `verifyState` is not 0. For example, with `verifyState` 1 and an empty
     * captcha field it stays unclickable.
     */
    private void updateButtonState() {
        String phone = "" + et_phone.getText().toString();
        String verity_code = "" + et_check.getText().toString();
        String smsCode = "" + et_check_sms.getText().toString();
        if (verifyState == 0) {
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(smsCode)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        } else {
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(smsCode) || StringUtils.isEmpty(verity_code)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        }
    }
}
