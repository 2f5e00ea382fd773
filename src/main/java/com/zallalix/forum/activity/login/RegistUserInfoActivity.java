/*
 * Runs the registration form where a user enters a username, password and gender, may solve an
 * image captcha and accept the privacy terms, and then creates the account. init waits for the
 * base settings, then setupRegistForm reads the open-registration mode: modes 1 and 2 hide the
 * captcha and terms rows, and any other mode fetches a captcha whose sessKey is stored in a field
 * and later sent with the registration. The Next button runs validateInput, which checks the
 * fields in a fixed order, may ask for privacy consent through a dialog, and then calls
 * submitRegister. After a successful registration, the code logs out an already logged-in account
 * if there is one, saves and logs in the new user, and opens the avatar upload screen with the
 * chosen gender. A failure re-enables the form, except that code 10004 sends the user back
 * instead.
 */
package com.zallalix.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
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

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.EditTextUtil;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.ActivityStack;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.PrivacyTextHelper;
import com.zallalix.forum.wedgit.WarningView;
import com.zallalix.forum.wedgit.dialog.PrivacyDialog2;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.StringUtils;

import welsatix.DevToolTask;

import antifraud.BlackBoxHelper;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

import app.api.UserApi;

import app.dialog.MessageDialog;
import app.dialog.ProgressDialogFactory;

import app.entity.EmptyBeanL;

import user.UserManager;

import collection.HashMapFactory;

import callback.ApiCallback;

public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.username)
    EditText mUsernameEditText;
    @BindView(R.id.password)
    EditText mPasswordEditText;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.v_password_divider)
    View v_password_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.tv_service)
    TextView tv_service;

    /**
     * Built in initView, shown by submitRegister, and dismissed by each of the three register
     * callbacks (onFail, onSuc, onOtherRet).
     */
    public ProgressDialog progressDialog;
    //是否需要走第五版的的验证码
    public int verifyMode;
    /**
     * username is filled by validateInput from the trimmed field; phone comes from the intent
     * extra in initView and falls back to "" when the extras are missing.
     */
    public String username, phone;
    /**
     * Trimmed password kept after validation; submitRegister sends it Base64-encoded, and the
     * success path passes the plain value to AccountManager.saveUser.
     */
    public String password;
    /**
     * Toggled only by the privacy checkbox in onClick; validateInput consults it only when
     * needPrivacyCheck is true.
     */
    public boolean privacyChecked = false;
    /**
     * These three flags mirror gender, and after any choseGender call with 0, 1 or 2 exactly one
     * of them is true; validateInput rejects the form when all three are false.
     */
    public boolean isMale = false;
    public boolean isFemale = false;
    public boolean isSecret = false;
    public boolean canSubmit = true;
    /**
     * Gender code: 2 female, 1 male, 0 secret. It starts at 2, is set again by choseGender(2) in
     * setupRegistForm, is sent to the server, and is passed on to the avatar screen.
     */
    public int gender = 2;
    /**
     * 1 when the latest captcha response asks for a captcha, 0 when it does not.
     */
    public int imageVerifyOpen = 0;
    /**
     * Empty until the first captcha response arrives, then replaced by each response; captcha
     * refreshes and the register request both send the latest value, so the typed code matches the
     * key of the image on screen.
     */
    public String sessKey = "";
    /**
     * Read from the "canStPrivacy" extra; when true, registration needs the checkbox or the
     * consent dialog.
     */
    public boolean needPrivacyCheck = false;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the @BindView fields resolve to real
        // views.
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        // If the base settings are not ready yet, the form cannot read the registration mode, so
        // setup waits behind a loading view.
        if (BaseSettingUtils.getInstance().isSessionReady()) {
            setupRegistForm();
        } else {
            mLoadingView.showLoadingView(true);
            // The callback ignores the success flag, so the form is set up after both a good and a
            // failed settings fetch.
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    setupRegistForm();
                }
            });
        }
    }

    private void setupRegistForm() {
        // Shows the agreement checkbox only when the caller asks for explicit consent; otherwise
        // it is hidden and privacyChecked is never consulted.
        if (getIntent() != null) {
            needPrivacyCheck = getIntent().getBooleanExtra("canStPrivacy", false);
            if (needPrivacyCheck) { //需要同意隐私协议才能注册
                tv_des_privacy.setText("我已阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        //默认选中女
        choseGender(2);
        // initView must run before any submit because it loads the phone number and creates the
        // progress dialog that submitRegister shows.
        initView();
        initListener();

        // 调试阶段显示条款
        addDebugFunction(new DevToolTask("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });

        // 查询注册接口开放方式
        verifyMode = BaseSettingUtils.getInstance().getOpenPhoneReg();
        // Modes 1 and 2 arrive here after SMS verification, so no image captcha is fetched and
        // sessKey stays "".
        if (verifyMode == 1 || verifyMode == 2) {//短信验证回来的直接请求注册
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else { //其他任何模式都需要走第五版的验证码
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            // Covers the form until the captcha reply; onSuc and onOtherRet dismiss it, and onFail
            // turns it into a retry view.
            mLoadingView.showLoading();
            getAllowOpenImageVerify_v5("");
        }
    }


    /**
     * 获取图形验证码 新的验证码接口，当需要验证码的时候使用
     *
     * @param sessKey 用户请求验证码时分配的sesskey
     */
    private void getAllowOpenImageVerify_v5(String sessKey) {
        // The first call passes "" to get a fresh key; later refreshes pass the stored sessKey
        // field.
        HashMap<String, Object> param = HashMapFactory.create("sessKey", sessKey);
        ApiClient.getInstance()
                .create(UserApi.class)
                .getImageVerifyCode(param)
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errCode) {
                        // Shows the failed state with the error code, and a tap on it retries with
                        // whatever sessKey is currently stored.
                        try {
                            if (null != mLoadingView) {
                                mLoadingView.showFailed(errCode);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(RegistUserInfoActivity.this.sessKey);
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                        try {
                            // Stores the key before checking the open flag, so a key is kept even
                            // when no captcha is required.
                            RegistUserInfoActivity.this.sessKey = data.getData().getSessKey();
                            imageVerifyOpen = data.getData().getOpen();
                            // 0 不需要验证码，1需要验证码
                            if (imageVerifyOpen == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // The server sends the image as a data URI, so the
                                // "data:image/jpeg;base64," prefix is removed before the rest is
                                // Base64-decoded into JPEG bytes and turned into a Bitmap.
                                byte[] decodedString = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                imv_check.setImageBitmap(decodedByte);
                                // Tapping the captcha image asks for a new one under the same
                                // session key.
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(RegistUserInfoActivity.this.sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                            mLoadingView.dismissLoadingView();
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                        // Other return codes just reveal the form, leaving the captcha row as
                        // setupRegistForm set it.
                        mLoadingView.dismissLoadingView();
                    }

                });
    }

    /**
     * Attaches focus listeners that colour the divider under each input, and text watchers for the
     * username and password fields.
     */
    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = mUsernameEditText.getText().toString();
            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = mPasswordEditText.getText().toString();
            }
        });

        // The divider under the focused field takes the selected colour and goes back to the
        // unselected colour when focus leaves.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

    }

    private void initView() {
        try {
            // Any exception, such as missing extras, leaves phone as "", so the register request
            // always has a non-null phone value.
            phone = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phone = "";
        }
        // Shrinks the agreement sentence and its two link texts together so they fit.
        PrivacyTextHelper.INSTANCE.adjustTextSize(tv_des_privacy, tv_privacy, tv_service);
        // A spinner that outside touches cannot dismiss keeps the user from editing the form while
        // the request runs.
        progressDialog = ProgressDialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 注册时设置可点击状态
     *
     * @param enable
     */
    private void setViewEnableStatus(boolean enable) {
        // Locks or unlocks the main inputs and the Next button; submitRegister locks them, and
        // onFail and the non-10004 onOtherRet path unlock them.
        mUsernameEditText.setEnabled(enable);
        mPasswordEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        tv_service.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    /**
     * 密码框失去焦点
     */
    public final void validatePassword() {
        // Empty input is skipped, so leaving an untouched field shows no warning; only a non-empty
        // value that StringUtils.isValidPassword rejects shows the password warning.
        String password = EditTextUtil.trimmedText(mPasswordEditText);
        if (StringUtils.isEmpty(password) || StringUtils.isValidPassword(password)) {
            return;
        } else {
            mWarningView.show(getString(R.string.warn_password));
            return;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own message in the
     * warning view: empty username, empty password, no gender, length, character mix, then
     * consent.
     */
    public final void validateInput() {
        try {
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();
            if (StringUtils.isEmpty(username)) {
                mWarningView.show(getResources().getString(R.string.input_username_empty));
                return;
            }
            if (StringUtils.isEmpty(password)) {
                mWarningView.show(getResources().getString(R.string.input_password));
                return;
            }
            if (!isFemale && !isMale && !isSecret) {
                mWarningView.show(getString(R.string.warn_regist_select_gender));
                return;
            }

            // The length must be 6 to 16 after trimming: "abc12" fails here, and a 17-character
            // password fails the next check.
            if (password.length() < 6) {
                mWarningView.show(getResources().getString(R.string.password_min));
                return;
            }
            if (password.length() > 16) {
                mWarningView.show(getResources().getString(R.string.password_max));
                return;
            }

            // Passwords made only of digits or only of letters are refused: "123456" and "abcdef"
            // fail, while "abc123" passes.
            if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                mWarningView.show(getResources().getString(R.string.password_style_msg));
                return;
            }
            // Without a ticked box, the consent dialog is shown instead; its OK button submits
            // directly without setting privacyChecked.
            if (needPrivacyCheck && !privacyChecked) {//需要同意协议才能注册
                new PrivacyDialog2(mContext).showWithOkListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        submitRegister();
                        return null;
                    }
                });
                return;
            }
            // All checks passed; any exception thrown during validation is swallowed and nothing
            // is submitted.
            submitRegister();
        } catch (Exception e) {

        }
    }

    public final void submitRegister() {
        // Read even when the captcha row is hidden, in which case the code is sent as whatever the
        // field holds.
        final String code = et_check.getText().toString();
        // A device fingerprint from BlackBoxHelper is sent with the request as "black_box".
        String black_box = BlackBoxHelper.getBlackBox(getApplicationContext());
        progressDialog.show();
        setViewEnableStatus(false);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("username", username);
        // The password goes out Base64-encoded with DEFAULT flags, alongside "encode" set to 1.
        param.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        param.put("gender", gender);
        param.put("sessKey", sessKey);
        param.put("phone", phone);
        param.put("needBindThird", 0);
        param.put("code", code);
        param.put("black_box", black_box);
        param.put("encode", 1);
        ApiClient.getInstance()
                .create(UserApi.class)
                .register(param)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errCode) {
                        try {
                            // Guarded because the dialog may already be gone when the failure
                            // arrives.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            setViewEnableStatus(true);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> data) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A non-zero ret stops here with no further action in this callback.
                        if (data.getRet() != 0) {
                            return;
                        }
                        if (data.getData() == null) {
                            Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        final UserDataEntity userData = data.getData();
                        AdStatisticsUtils.reportRegister(mContext, userData, "phone");
                        // A session that is already logged in is closed first; the onSuccess and
                        // onFailure branches below do the same work, so the new account is used
                        // whether or not logout succeeds.
                        if (UserManager.getInstance().isLogin()) {
                            AccountManager.logout(true, new AccountManager.LogoutCallback() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess() {
                                    // Saves the new account and password, runs the login-success
                                    // handling, fetches the chat account for the new user id, and
                                    // then moves to the avatar screen.
                                    AccountManager.saveUser(userData, password);
                                    AccountManager.onLoginSuccess(userData);
                                    LoginActivity.getImAccount(false, userData.getUser_id());
                                    // The avatar upload screen gets the chosen gender code, and
                                    // this activity finishes so that going back does not return to
                                    // the form.
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    AccountManager.saveUser(userData, password);
                                    AccountManager.onLoginSuccess(userData);
                                    LoginActivity.getImAccount(false, userData.getUser_id());
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else { // 其它情况则使用原逻辑
                            // Same sequence as the logout callbacks, for the case where no account
                            // was logged in.
                            AccountManager.saveUser(userData, password);
                            AccountManager.onLoginSuccess(userData);
                            LoginActivity.getImAccount(false, userData.getUser_id());
                            Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                            intent.putExtra("regist_key_gender", gender);
                            startActivity(intent);
                            finish();
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                        progressDialog.dismiss();
                        // Code 10004 means the verification code expired or was never fetched; the
                        // dialog's button posts EmptyBeanL(0) on the app bus and closes this
                        // screen, and the form stays disabled until then.
                        if (ret == 10004) { //验证码过期（或者没有获取验证码）
                            MessageDialog dialog = new MessageDialog(mContext);
                            dialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
                            dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    MyApplication.getBus().post(new EmptyBeanL(0));
                                    finish();
                                }
                            });
                            return;
                        }
                        // Any other code loads a new captcha under the current sessKey, clears the
                        // old code, and unlocks the form for another try.
                        getAllowOpenImageVerify_v5(sessKey);
                        et_check.setText("");
                        setViewEnableStatus(true);
                    }

                });
    }

    @OnClick({R.id.btn_next, R.id.rl_finish, R.id.icon_regist_female,R.id.tv_female_label,
            R.id.icon_regist_male,R.id.tv_male_label, R.id.tv_privacy, R.id.tv_service, R.id.iv_select_privacy_register,
            R.id.tv_baomi_label_userinfo, R.id.icon_regist_baomi_userinfo})
    public void onClick(View v) {
        // Each gender icon and its label map to the same choseGender code, so tapping either one
        // selects that gender.
        switch (v.getId()) {
            case R.id.btn_next:
                validateInput();
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                break;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);
                break;
            case R.id.tv_privacy:
                NavigationUtils.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                NavigationUtils.openServicePolicy(mContext);
                break;
            case R.id.iv_select_privacy_register:
                // Flips privacyChecked and swaps the checkbox image to match.
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_baomi_label_userinfo:
            case R.id.icon_regist_baomi_userinfo:
                choseGender(0);
                break;

        }
    }

    /**
     * Stores the code and then updates the three flags, icons and label colours; a value other
     * than 0, 1 or 2 is still stored in gender but leaves the flags and visuals unchanged.
     */
    public void choseGender(int type) {
        gender = type;
        switch (type) {
            case 2:  //女
                isFemale = true;
                isMale = false;
                isSecret = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            case 1:  //男
                isMale = true;
                isFemale = false;
                isSecret = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            case 0: //保密
                isFemale = false;
                isMale = false;
                isSecret = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;

        }
    }


    @Override
    public void onBackPressed() {
        // Back only finishes this screen, without posting anything on the bus.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the shared ActivityStack; onDestroy removes it again so the
        // stack holds no finished activities.
        ActivityStack.getSharedInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getSharedInstance().removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the password field reacts here: when it loses focus, its content is checked with
        // validatePassword.
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.password:
                    validatePassword();
                    break;
            }
        }
    }
}
