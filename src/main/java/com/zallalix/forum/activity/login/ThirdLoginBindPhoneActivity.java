/*
 * Lets a user who signed in through a third-party account attach a phone number using an SMS code.
 * On start it reads the third-party identity from the intent, waits for base settings if they are
 * not ready, and then asks the server whether an image code is required. That response sets
 * sessKey and open, and later requests reuse both. Requesting an SMS code passes through privacy
 * consent and postSmsVerify, and a 90-second countdown blocks repeat requests. Submitting checks
 * the code with the server, then either registers at once through RegisterManager or opens
 * ThirdLoginFillUserInfoActivity; country picks and refresh requests arrive as bus events through
 * the two onEvent methods.
 */
package com.zallalix.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import collection.HashMapFactory;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.EditTextUtil;
import com.zallalix.forum.activity.Forum.EditTextUtils;
import com.zallalix.forum.entity.login.CountryDetailEntity;
import com.zallalix.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.zallalix.forum.util.PhoneUtils;
import com.zallalix.forum.util.RegisterManager;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.PrivacyTextHelper;
import com.zallalix.forum.util.ActivityStack;
import com.zallalix.forum.wedgit.WarningView;
import com.zallalix.forum.wedgit.dialog.PrivacyDialog2;
import com.zallalix.forum.wedgit.BindPhoneDialog;
import com.cyrofen.base.apiservice.InitService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dialog.ProgressDialogFactory;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import app.entity.EmptyBeanL;

import app.api.UserApi;

import collection.HashMapFactory;

import event.LoginStatusEvent;

import preference.PreferenceHelper;

public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.country_divider)
    View countryDivider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;
    @BindView(R.id.tv_read)
    TextView tvRead;

    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;

    @BindView(R.id.btn_next)
    VariableStateButton btnNext;

    @BindView(R.id.et_check)
    EditText etCheck;

    @BindView(R.id.et_check_sms)
    EditText etChecksms;

    //0未设置、1重置、2准备好了、390秒倒计时
    public final static int STATE_RESET = 1;
    public final static int STATE_READY = 2;
    public final static int STATE_COUNTDOWN = 3;
    /**
     * Non-null only while a countdown runs. setGetMessageState ignores every call while it is set,
     * and onFinish clears it again.
     */
    public CountDownTimer countDownTimer;
    public final static String KEY_PHONE = "phone";
    /**
     * Nothing in this class reads this constant; the length filters on etPhone come from
     * PhoneUtils.getMaxLength instead.
     */
    public final static int PHONE_LENGTH = 11;
    /**
     * Length of the resend countdown, used both for the first label and for the timer duration in
     * milliseconds (90 * 1000 = 90000).
     */
    public final static int COUNTDOWN_SECONDS = 90;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * The third-party identity fields below are filled from intent extras in init, and passed on
     * when registering, binding an existing account or filling in user info.
     */
    public String mUnionId;
    public String mUsername;
    public String nickname;
    public String mLoginType;
    public String gender;
    public String userIcon;
    public String mOpenid;
    public BindPhoneDialog imgVerifyDialog;
    /**
     * Mirrors the server's image-code flag: 1 shows the image-code row and routes SMS requests
     * through requestSmsCodeWithImage, any other value hides it. It stays 0 until the first
     * image-code response arrives.
     */
    public int open = 0;
    public ProgressDialog sendingDialog;
    public ProgressDialog requestDialog;
    public Custom2btnDialog phoneExistsDialog;

    /**
     * The one-button dialog telling that the phone is already registered; made on first use.
     */
    public static Custom2btnDialog getPhoneExistsDialog(ThirdLoginBindPhoneActivity activity) {
        if (activity.phoneExistsDialog == null) {
            activity.phoneExistsDialog = new Custom2btnDialog(activity);
        }
        return activity.phoneExistsDialog;
    }
    /**
     * Session key from the latest image-code response. It is sent with each SMS request and each
     * image refresh, and stays null until a response sets it.
     */
    public String sessKey;

    /**
     * Whether the user has accepted the privacy terms. The checkbox toggles it, and accepting the
     * dialog before an SMS request sets it to true.
     */
    public boolean checkPrivacy = false;

    /**
     * Next is clickable only when both the phone field and the SMS code field are non-empty. Both
     * branches apply the same rule whatever open holds, so the image code text plays no part here.
     * The "" + prefix turns each value into a string before the check.
     */
    private void updateNextButton() {
        String phone = "" + etPhone.getText().toString();
        String check = "" + etCheck.getText().toString();
        String vCode = "" + etChecksms.getText().toString();
        if (open == 0) {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(vCode)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(vCode)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        }
    }

    private void setupCountrySection() {
        // When national numbers are on, the country row is shown and tvPhone holds the dialing
        // prefix. Otherwise tvPhone is only a label, and setPhoneInputHint later replaces its
        // text.
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(BaseSettingUtils.getInstance().getDefaultNationalCountry());
            tvPhone.setText(BaseSettingUtils.getInstance().getDefaultNationalPrefix());
            tvCountryName.setOnClickListener(this);
            InputFilter[] filter = new InputFilter[1];
            // The maximum input length follows the default prefix. Choosing another country via
            // onEvent replaces this filter with one for the new prefix.
            filter[0] = new InputFilter.LengthFilter(PhoneUtils.getMaxLength(BaseSettingUtils.getInstance().getDefaultNationalPrefix()));
            etPhone.setFilters(filter);
        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            tvPhone.setText(ResUtils.getString(R.string.login_sms_account));
            InputFilter[] filter = new InputFilter[1];
            // Without national numbers, the length limit follows PhoneUtils.DEFAULT_PREFIX.
            filter[0] = new InputFilter.LengthFilter(PhoneUtils.getMaxLength(PhoneUtils.DEFAULT_PREFIX));
            etPhone.setFilters(filter);
        }
    }

    /**
     * The empty session key asks the server for a fresh session. Later refreshes pass the stored
     * sessKey instead. The loading view stays up until the image-code response or failure handler
     * dismisses it or shows the failed state.
     */
    private void startVerifyFlow() {
        mLoadingView.showLoading();
        getAllowOpenImageVerify_v5("");
        setPhoneInputHint();
    }

    /**
     * Builds the phone identity, validates it and the SMS code in a fixed order, and then checks
     * the code with the server, asking for privacy consent first if it is missing.
     */
    private void submitBindPhone() {
        String username;
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            // With a national prefix the username is the prefix, a space, and the number. For
            // example, a label "+1" and a field "5550100" give "+1 5550100".
            username = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            username = EditTextUtil.trimmedText(etPhone);
        }
        String checkSms = etChecksms.getText().toString();
        // The number is validated against the prefix shown in the label, or against the default
        // prefix when national numbers are off. On failure a warning is shown and nothing is sent.
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            if (!PhoneUtils.isValidPhone(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.show(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, etPhone.getText().toString())) {
                warningView.show(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        if (StringUtils.isEmpty(username)) {
            warningView.show("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(checkSms)) {
            warningView.show("验证码不能为空！");
            return;
        }
        // Accepting this dialog goes straight to bindPhoneWithCode but does not set checkPrivacy.
        // The SMS-request path in onClick does set it.
        if (!checkPrivacy) {
            new PrivacyDialog2(mContext).showWithOkListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    bindPhoneWithCode(username, checkSms);
                    return null;
                }
            });
        } else {
            bindPhoneWithCode(username, checkSms);
        }
    }

    /**
     * SMS request used when no image code is required. The phone identity is built the same way as
     * in submitBindPhone, and the SMS field text goes out as the code with keepCodesOnError set to
     * true.
     */
    public final void requestSmsCode() {
        final String phone;
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = EditTextUtil.trimmedText(etPhone);
        }
        String code = etChecksms.getText().toString();
        sendingDialog.show();
        postSmsVerify(phone, code, true);
    }

    /**
     * SMS request used when the image-code step is on. The image code is sent, and the SMS field
     * is cleared before sending, so a code typed earlier cannot be submitted with the new request.
     */
    public final void requestSmsCodeWithImage() {
        final String phone;
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = EditTextUtil.trimmedText(etPhone);
        }
        final String code = etCheck.getText().toString();
        etChecksms.setText("");
        sendingDialog.show();
        postSmsVerify(phone, code, false);
    }

    /**
     * Sets the look and clickability of the get-code text. Every call is ignored while
     * countDownTimer is set, so typing during a countdown cannot make the text clickable again.
     * STATE_RESET and STATE_READY give the same result, and values outside the three constants do
     * nothing.
     */
    void setGetMessageState(int state) {

        if (countDownTimer == null) {
            switch (state) {
                case STATE_RESET:
                    tvGetMessage.setClickable(true);
                    tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                    tvGetMessage.setText(R.string.get_sms_code_with_space);
                    break;
                case STATE_READY:
                    tvGetMessage.setClickable(true);
                    tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                    tvGetMessage.setText(R.string.get_sms_code_with_space);
                    break;
                case STATE_COUNTDOWN:
                    tvGetMessage.setClickable(false);
                    tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                    // The first label is set here because the timer's first tick only arrives
                    // after a short delay.
                    tvGetMessage.setText(COUNTDOWN_SECONDS + "秒后重获");
                    startCountdown();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * With national numbers on, tvPhone holds the dialing prefix, so only the plain label case is
     * overwritten. The hint, the SMS label and the phone keyboard apply in both cases.
     */
    private void setPhoneInputHint() {
        if (BaseSettingUtils.getInstance().getOpenNational() != 1) {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Sets up dialogs, the country row and all field listeners. It needs ButterKnife.bind to have
     * run first, because every bound view is used here.
     */
    private void initView() {
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);

        PrivacyTextHelper.INSTANCE.adjustTextSize(tvRead, tvPrivacy, tvService);

        imgVerifyDialog = new BindPhoneDialog(mContext);

        btnNext.setClickable(false);
        // For the account type that registers directly, Next is labelled as registration, because
        // a verified code leads to registerThirdParty rather than to the fill-info screen.
        if (RegisterManager.INSTANCE.isAccountTypeTwo()) {
            btnNext.setText("注册");
        }
        // The image-code row starts hidden. Only an image-code response with open == 1 shows it.
        rl_check.setVisibility(View.GONE);
        sendingDialog = ProgressDialogFactory.createProgressDialog(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        requestDialog = ProgressDialogFactory.createProgressDialog(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");
        // The get-code text starts clickable, even with an empty phone. The onClick handler then
        // rejects an empty number with a warning.
        setGetMessageState(STATE_RESET);
        setupCountrySection();
        rlFinish.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A toast is shown on every change while the text contains a non-digit. The text
                // itself is neither blocked nor changed.
                if (!DigitsUtils.isDigits(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches behave the same: a non-empty phone makes get-code ready and an
                // empty one resets it. Either call has no effect while a countdown runs.
                if (open == 0) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        setGetMessageState(STATE_READY);
                    } else {
                        setGetMessageState(STATE_RESET);
                    }
                } else {
                    if (!StringUtils.isEmpty(s.toString())) {
                        setGetMessageState(STATE_READY);
                    } else {
                        setGetMessageState(STATE_RESET);
                    }
                }
                updateNextButton();
            }
        });
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing an image code resets get-code only when the phone is empty and the image
                // step is on. In every other case it marks get-code as ready.
                if (EditTextUtils.isTextEmpty(etPhone) && open != 0) {
                    setGetMessageState(STATE_RESET);
                } else {
                    setGetMessageState(STATE_READY);
                }
                updateNextButton();
            }
        });
        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
        // These three focus listeners only switch the divider under each field between the
        // selected and unselected colours.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

    }

    /**
     * Runs for 90000 ms with a tick each second. Each tick shows the whole seconds left, for
     * example 89400 ms / 1000 gives 89.
     */
    private void startCountdown() {
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // countDownTimer must be cleared before the state call. Otherwise
                // setGetMessageState would ignore STATE_READY and the text would stay unclickable.
                countDownTimer = null;
                setGetMessageState(STATE_READY);
            }
        }.start();
    }

    /**
     * keepCodesOnError is passed through to BindPhoneCallback unchanged. requestSmsCode passes true, and the
     * image-code path passes false. The code sent is the SMS field text when the image step is
     * off, and the image code when it is on.
     */
    public final void postSmsVerify(String phone, String code, boolean keepCodesOnError) {
        // The request carries phone, code, type 0 and the current session key.
        HashMap map = HashMapFactory.create(KEY_PHONE, phone, "code", code);
        map.put("type", 0);
        map.put("sessKey", sessKey);
        network.ApiClient.getInstance().create(UserApi.class).sendVerifyCode(map).enqueue(new BindPhoneCallback(this, keepCodesOnError));
    }

    /**
     * Checks the SMS code for the given phone identity. requestDialog is shown until onAfter
     * dismisses it.
     */
    public final void bindPhoneWithCode(final String phone, String verifyCode) {
        requestDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put(KEY_PHONE, phone);
        params.put("verifyCode", verifyCode);
        network.ApiClient.getInstance().create(UserApi.class).checkVerifyCode(params).enqueue(new callback.ApiCallback<BaseEntity<String>>() {
            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                // On a non-success result, a new image code is fetched under the same session and
                // the image field is cleared, so the user must read the new picture before
                // retrying.
                getAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }

            @Override
            public void onAfter() {
                requestDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only a ret of 0 moves on. Any other value in a success response leaves the
                // screen as it is.
                if (data.getRet() == 0) {
                    RegisterManager loginUtil = RegisterManager.INSTANCE;
                    if (loginUtil.isAccountTypeTwo()) {
                        // Direct registration path: on success this screen closes and a
                        // LoginStatusEvent with 0 is posted on DefaultBus. On failure the server
                        // message is shown as a toast.
                        loginUtil.registerThirdParty(mContext, gender, mLoginType, mOpenid, mUnionId, "", phone, new RegisterManager.RegisterListener() {
                            @Override
                            public void onSuccess() {
                                finish();
                                LoginStatusEvent event = new LoginStatusEvent(0);
                                DefaultBus.post(event);
                            }

                            @Override
                            public void onFailure(@NonNull String msg) {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // Sets the is_logined preference to true before opening the fill-info
                        // screen, and hands on the phone plus every third-party field under the
                        // same extra keys that init reads. This screen is not finished here.
                        PreferenceHelper.getInstance().putBoolean("is_logined", true);
                        Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                        intent.putExtra(KEY_PHONE, phone);
                        intent.putExtra("third_login_unionId", mUnionId);
                        intent.putExtra("third_login_open_id", mOpenid);
                        intent.putExtra("third_login_type", mLoginType);
                        intent.putExtra("third_login_username", mUsername);
                        intent.putExtra("third_login_nickname", nickname);
                        intent.putExtra("third_login_gender", gender);
                        intent.putExtra("third_login_usericon", userIcon);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable t, int responseCod2) {

            }
        });
    }

    /**
     * Fetches the image-code settings for a session key. An empty key starts a new session, and a
     * stored key refreshes the picture. The response updates sessKey and open, which the SMS and
     * Next paths read.
     */
    public void getAllowOpenImageVerify_v5(String key) {
        HashMap params = HashMapFactory.create("sessKey", key);
        network.ApiClient.getInstance().create(UserApi.class).getImageVerifyCode(params).enqueue(new callback.ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int code) {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                // Any exception here, including a null payload or bad image bytes, is swallowed.
                // In that case the catch below still dismisses the loading view.
                try {
                    sessKey = data.getData().getSessKey();
                    open = data.getData().getOpen();
                    if (open == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URI. Removing the prefix leaves plain
                        // Base64, which is decoded into bitmap bytes.
                        String base64Content = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] decode = Base64.decode(base64Content, Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));// 验证码转成图片再放入
                        // Tapping the picture asks for a new image under the current session.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    // The loading view is dismissed here and in the catch below. onOtherRet also
                    // dismisses it for non-success results.
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int responseCod2) {
                // A failure swaps the loading view to its failed state with the response code, and
                // tapping it retries with the current session key.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(responseCod2);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Loads the login tip from the find-password endpoint. A non-empty tip is shown as HTML,
     * otherwise the view is hidden but keeps its space. The second movement method replaces the
     * first, so links in the tip respond to taps.
     */
    public void getTip(Context mContext) {
        network.ApiClient.getInstance().create(InitService.class).findPwd().enqueue(new callback.ApiCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> data, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> data) {
                if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip()));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<FindPwdEntity>> call, Throwable t, int responseCod2) {
            }

        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView and before initView, since the bound
        // views exist only once the layout is inflated.
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        // The registration check avoids registering twice on the shared bus, which delivers the
        // onEvent methods.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        initView();

        // The identity extras are read after initView but before any network response can use
        // them, because the callbacks run later on the main thread.
        mUnionId = getIntent().getStringExtra("third_login_unionId");
        LogUtils.debug("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + mUnionId);
        mUsername = getIntent().getStringExtra("third_login_username");
        mLoginType = getIntent().getStringExtra("third_login_type");
        mOpenid = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");
        LogUtils.debug("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\nthird_login_gender===>" + gender);
        // If the session is not ready yet, the verify flow waits for the base settings callback.
        // It starts whether or not success is true.
        if (BaseSettingUtils.getInstance().isSessionReady()) {
            startVerifyFlow();
        } else {
            mLoadingView.showLoading(true);
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    startVerifyFlow();
                }
            });
        }
        // The tip request runs at once, without waiting for base settings.
        getTip(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly.
        finish();
    }

    @OnClick({R.id.rl_finish, R.id.btn_next, R.id.tv_bind_account, R.id.tv_get_message, R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy:
                NavigationUtils.openPrivacyPolicy(mContext);
                break;
            case R.id.iv_select_privacy_login:
                // Toggles consent and keeps the checkbox image in step with checkPrivacy.
                if (checkPrivacy) {
                    checkPrivacy = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    checkPrivacy = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            // The picked country comes back as a CountryDetailEntity bus event handled by onEvent.
            case R.id.tv_country_name:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_service:
                NavigationUtils.openServicePolicy(mContext);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_next:
                submitBindPhone();
                break;
            case R.id.tv_bind_account:
                Intent bindAccountIntent = new Intent(mContext, BindAccountActivity.class);
                bindAccountIntent.putExtra("third_login_username", mUsername);
                bindAccountIntent.putExtra("third_login_unionId", mUnionId);
                bindAccountIntent.putExtra("third_login_open_id", mOpenid);
                bindAccountIntent.putExtra("third_login_type", mLoginType);
                bindAccountIntent.putExtra("third_login_nickname", nickname);
                bindAccountIntent.putExtra("third_login_gender", gender);
                mContext.startActivity(bindAccountIntent);
                break;
            case R.id.tv_get_message:
                // Checks run in order: the phone must be non-empty, then the image code when the
                // image step is on, then privacy consent. Each failed check shows a warning and
                // stops.
                if (EditTextUtils.isTextEmpty(etPhone)) {
                    warningView.show("请填写手机号");
                    return;
                }
                if (open == 1 && EditTextUtils.isTextEmpty(etCheck)) {
                    warningView.show("请填写验证码");
                    return;
                }
                if (!checkPrivacy) {
                    // Accepting here records consent and ticks the box, then sends through the
                    // same open-based branch as the path that already has consent.
                    new PrivacyDialog2(mContext).showWithOkListener(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            checkPrivacy = true;
                            iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            if (open == 1) {
                                requestSmsCodeWithImage();
                            } else {
                                requestSmsCode();
                            }
                            return null;
                        }
                    });
                } else {
                    if (open == 1) {
                        requestSmsCodeWithImage();
                    } else {
                        requestSmsCode();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to the shared activity stack; onDestroy removes it again.
        ActivityStack.getSharedInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick from writing to tvGetMessage after the activity is
        // gone.
        MyApplication.getBus().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ActivityStack.getSharedInstance().removeActivity(this);
    }

    /**
     * The country and prefix shown are updated, and the phone length filter follows the new
     * prefix. The typed number stays as it is.
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            tvCountryName.setText(countryDetailEntity.getCountry());
            String prefix = countryDetailEntity.getMobile_prefix();
            tvPhone.setText(prefix);
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getMaxLength(prefix))});
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A bus signal to start over: a fresh image code is fetched under the current session, and
     * both code fields are cleared.
     */
    public void onEvent(EmptyBeanL emptyBeanL) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }
}
