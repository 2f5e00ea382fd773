/*
 * Runs the phone-number branch of password recovery: the user types a phone number, and in
 * national mode a country prefix, requests an SMS code and then submits it for checking. On
 * success it opens SetNewPasswordActivity with the phone number. The server's image-captcha
 * response sets two shared fields, sessKey and imageVerifyOpen, which the SMS request and the
 * input watchers read later. Building the page waits until the base settings report a ready
 * session. The SMS link's state is held in countDownTimer, and no other state change takes effect
 * while that countdown runs.
 */
package com.zallalix.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.UserApi;

import network.ApiClient;

import collection.HashMapFactory;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.EditTextUtil;
import com.zallalix.forum.activity.Forum.EditTextUtils;
import com.zallalix.forum.entity.login.CountryDetailEntity;
import com.zallalix.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.zallalix.forum.util.PhoneUtils;
import com.zallalix.forum.wedgit.WarningView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ResUtils;

import callback.ApiCallback;

import java.util.HashMap;

import app.dialog.ProgressDialogFactory;

import retrofit2.Call;

import collection.HashMapFactory;

/**
 * @Description: 输入手机号找回密码
 */
public class FindPasswordByPhoneActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    @BindView(R.id.divider_country)
    View dividerCountry;
    @BindView(R.id.divider_phone)
    View dividerPhone;
    @BindView(R.id.divider_pic_code)
    View dividerPicCode;
    @BindView(R.id.divider_sms_code)
    View dividerSmsCode;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.et_check_sms)
    EditText etCheckSms;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.icon_check)
    TextView iconCheck;
    @BindView(R.id.imv_check)
    ImageView imvCheck;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.btn_next_step)
    VariableStateButton btnNextStep;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    // 获取验证码状态
    public static final int STATE_READY = 1;
    /**
     * These are the states passed to updateGetMessageState. Only STATE_COUNTING starts the
     * countdown and makes the SMS link unclickable.
     */
    public static final int STATE_DISABLED = 2;
    public static final int STATE_COUNTING = 3;
    /**
     * startCountDown multiplies this by 1000, which gives a 90000 ms timer that ticks every 1000
     * ms.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    /**
     * sendSmsCode and verifySmsCode both use this dialog. requestSmsCode and onNextStepClick show
     * it, and each request's onAfter dismisses it.
     */
    public ProgressDialog progressDialog;

    public ProgressDialog secondProgressDialog;

    /**
     * The server sets this to 1 when an image captcha is required. It stays 0 until the first
     * captcha response arrives, so until then only the phone number is checked before an SMS
     * request.
     */
    public int imageVerifyOpen = 0;

    /**
     * This is empty until the first captcha response arrives. It is then sent back with every
     * captcha refresh and SMS request, so the typed image code is tied to this session.
     */
    public String sessKey = "";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_password_by_phone);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        if (BaseSettingUtils.getInstance().isSessionReady()) {
            initPage();
        } else {
            mLoadingView.showLoadingState(true);
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    initPage();
                }
            });
        }
    }

    /**
     * setHintTexts runs after initCountry. In non-national mode, tvPhone therefore ends up with
     * the verify_phone text rather than the login_sms_account text. The loading view shown here
     * stays up until the first captcha request's onAfter, and that first request sends an empty
     * sessKey.
     */
    private void initPage() {
        // Keeps the soft keyboard hidden when the page opens, until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setListener();
        initUi();
        initCountry();

        mLoadingView.showLoading();
        isAllowOpenImageVerify_v5("");

        setHintTexts();
        initHint();
    }

    /**
     * The next button starts unclickable and only becomes clickable through updateNextButton.
     */
    private void initUi() {
        btnNextStep.setClickable(false);
        ResUtils.preload(R.string.has_qq);
        ResUtils.preload(R.string.has_weixin);
        ResUtils.preload(R.string.has_weibo);
        progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        updateGetMessageState(STATE_READY);
        progressDialog = ProgressDialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // The failed state comes from the captcha request's onFail. Tapping it retries that
        // request with the current sessKey.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllowOpenImageVerify_v5(sessKey);
            }
        });
    }

    /**
     * This is non-null only while a countdown runs. updateGetMessageState returns early in that
     * case, so text typed during the countdown cannot change the SMS link.
     */
    public CountDownTimer countDownTimer;

    /**
     * Sets the SMS link's clickability and text for the given state. Nothing happens while
     * countDownTimer is set, and unknown values fall to the default branch and change nothing.
     */
    private void updateGetMessageState(int currentState) {
        if (countDownTimer != null) {
            return;
        }

        switch (currentState) {
            case STATE_READY:// 准备好
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_DISABLED:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_COUNTING:// 已获取
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                // The first text matches COUNTDOWN_SECONDS and shows before the first tick
                // replaces it.
                tvGetMessage.setText("90秒后重获");
                startCountDown();
                break;
            default:
                break;
        }
    }

    private void startCountDown() {
        // The remaining time is shown in whole seconds by integer division. For example,
        // millisUntilFinished of 45300 displays as 45.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onFinish() {
                // The field is cleared first because updateGetMessageState ignores every call
                // while a timer is set.
                countDownTimer = null;
                updateGetMessageState(STATE_DISABLED);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText(millisUntilFinished / 1000 + "秒后重获");
            }
        };
        countDownTimer.start();
    }

    /**
     * In national mode tvPhone keeps the prefix that initCountry set, because requestSmsCode and
     * onNextStepClick read that text as the country prefix.
     */
    private void setHintTexts() {
        if (BaseSettingUtils.getInstance().getOpenNational() != 1) {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        tvTitle.setText(String.format("%s找回密码", getString(R.string.verify_phone)));
        etPhone.setHint("请输入" + getString(R.string.verify_phone));
        tvSmsCode.setText(String.format("%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    private void setListener() {
        rlFinish.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
        tvGetMessage.setOnClickListener(this);
        // Each phone edit re-evaluates the SMS link and then the next button. While a countdown
        // runs, the link is left unchanged.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every change, so each keystroke that leaves any non-digit in the
                // field raises another toast.
                if (!DigitsUtils.isDigits(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (imageVerifyOpen == 0) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        updateGetMessageState(STATE_DISABLED);
                    } else {
                        updateGetMessageState(STATE_READY);
                    }
                } else {
                    if (!StringUtils.isEmpty(s.toString())) {
                        updateGetMessageState(STATE_DISABLED);
                    } else {
                        updateGetMessageState(STATE_READY);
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
            public void afterTextChanged(Editable s) {
                // This decision reads the phone field, not the image code field, so the SMS link
                // follows whether a phone number is present.
                if (!EditTextUtils.isTextEmpty(etPhone)) {
                    updateGetMessageState(STATE_DISABLED);
                } else {
                    updateGetMessageState(STATE_READY);
                }
                updateNextButton();
            }
        });

        etCheckSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS code field only affects whether the next button can be clicked.
                updateNextButton();
            }
        });

        // The same handler serves all three fields, and onFocusChange picks the divider by view
        // id.
        etPhone.setOnFocusChangeListener(this);
        etCheck.setOnFocusChangeListener(this);
        etCheckSms.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_get_message:// 获取验证码
                // These are quick checks for an empty phone field and, when a captcha is required,
                // an empty image code. requestSmsCode then validates the full number before
                // sending anything.
                if (EditTextUtils.isTextEmpty(etPhone)) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageVerifyOpen == 1) {
                    if (EditTextUtils.isTextEmpty(etCheck)) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                requestSmsCode();
                break;
            // Only initCountry attaches this listener, and only in national mode. The chosen
            // country comes back through onEvent.
            case R.id.tv_country_name:
                Intent intentCountry = new Intent(this, SelectCountryActivity.class);
                startActivity(intentCountry);
                break;
            case R.id.btn_next_step:
                onNextStepClick();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the number in the same form requestSmsCode used. In national mode that is the prefix,
     * a space and the number, for example "+44" and " 7700900123 " give "+44 7700900123".
     * Validation uses the untrimmed field text. An empty SMS code returns without any warning.
     */
    public final void onNextStepClick() {
        String inputPhoneNumber;
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            inputPhoneNumber = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            inputPhoneNumber = EditTextUtil.trimmedText(etPhone);
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String inputSmsCode = EditTextUtil.trimmedText(etCheckSms);
        if (StringUtils.isEmpty(inputSmsCode)) {
            return;
        }
        progressDialog.setMessage("验证中...");
        progressDialog.show();
        verifySmsCode(inputPhoneNumber, inputSmsCode);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * The empty-string prefixes make each value a plain String. The button is clickable only when
     * both the phone field and the SMS field are non-empty.
     */
    private void updateNextButton() {
        String phone = "";
        phone = phone + etPhone.getText().toString();
        String imgCode = "";
        imgCode = imgCode + etCheck.getText().toString();
        String smsCode = "";
        smsCode = smsCode + etCheckSms.getText().toString();

        if (imageVerifyOpen == 0) {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode)) {
                btnNextStep.setClickable(true);
            } else {
                btnNextStep.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode)) {
                btnNextStep.setClickable(true);
            } else {
                btnNextStep.setClickable(false);
            }
        }
    }

    /**
     * 发送短信
     */
    public final void requestSmsCode() {
        // In national mode the prefix comes from tvPhone and is checked against the raw field
        // text. Otherwise the trimmed number is checked against PhoneUtils.DEFAULT_PREFIX.
        // inputImageCode stays null when no captcha is required.
        String inputPhoneNumber;
        final String phone = tvPhone.getText().toString();
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            inputPhoneNumber = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(phone, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            inputPhoneNumber = EditTextUtil.trimmedText(etPhone);
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, inputPhoneNumber)) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        String inputImageCode = null;
        if (imageVerifyOpen == 1) {
            inputImageCode = etCheck.getText().toString();
            if (StringUtils.isEmpty(inputImageCode)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        // Clearing the field fires its watcher, so the next button becomes unclickable until the
        // new code is typed.
        etCheckSms.setText("");
        progressDialog.setMessage(getString(R.string.sending));
        progressDialog.show();
        sendSmsCode(inputPhoneNumber, inputImageCode);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a missing tip hides the hint view
     * completely. Otherwise the tip is shown with the color that DigitsUtils applies.
     */
    public final void initHint() {
        String hintText = BaseSettingUtils.getInstance().getRetrievePasswordTip();
        if (TextUtils.isEmpty(hintText)) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            SpannableStringBuilder style = new SpannableStringBuilder(hintText);
            SpannableStringBuilder spannableStringBuilder = DigitsUtils.applyHintColor(mContext, tvHint, style, R.color.color_507daf);
            tvHint.setText(spannableStringBuilder);
        }
    }

    /**
     * The request carries the phone string, the image code ("code", null when no captcha is
     * required), a fixed type and the current sessKey. A ret of 0 starts the 90-second countdown.
     */
    public final void sendSmsCode(String phoneNumber, String imageCode) {
        HashMap<String, Object> mMap = HashMapFactory.create("phone", phoneNumber, "code", imageCode);
        mMap.put("type", 5);
        mMap.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class)
                .sendVerifyCode(mMap).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                try {
                    if (entity.getRet() == 0) {
                        updateGetMessageState(STATE_COUNTING);// 发送成功，开启倒数时间
                    }
                } catch (Resources.NotFoundException e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int retCode) {
                // Other return codes fetch a fresh captcha for the same session and clear the
                // typed image code, so the user must read the new picture.
                isAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The phone string is passed on unchanged as the "phone" extra, so SetNewPasswordActivity
     * receives the same prefixed form that was verified. finish() removes this page from the back
     * stack after the hand-off. Return codes other than 0 only dismiss the dialog here.
     */
    public final void verifySmsCode(final String phone, String smsCode) {
        final HashMap<String, Object> mapSms = HashMapFactory.create("phone", phone, "verifyCode", smsCode);
        ApiClient.getInstance().create(UserApi.class).checkVerifyCode(mapSms).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                if (entity.getRet() == 0) {
                    Intent intent = new Intent(mContext, SetNewPasswordActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("comeType", "phone");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int retCode) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The parameter shadows the field, so the response is stored through
     * FindPasswordByPhoneActivity.this.sessKey. Any exception while reading the response, such as
     * null data, is swallowed, and the previous captcha state stays in place.
     */
    public void isAllowOpenImageVerify_v5(String sessKey) {
        HashMap<String, Object> mMapPram = HashMapFactory.create("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class)
                .getImageVerifyCode(mMapPram).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    FindPasswordByPhoneActivity.this.sessKey = entity.getData().getSessKey();
                    imageVerifyOpen = entity.getData().getOpen();
                    if (imageVerifyOpen == 1) {
                        rlCheck.setVisibility(View.VISIBLE);
                        // The data-URL prefix is stripped so that only the Base64 payload goes to
                        // Base64.decode and then to BitmapFactory.
                        byte[] decode = Base64.decode(entity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        imvCheck.setImageBitmap(bitmap);
                        // The listener is reset on each response. It reads the field at click
                        // time, so a refresh always uses the latest sessKey.
                        imvCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAllowOpenImageVerify_v5(FindPasswordByPhoneActivity.this.sessKey);
                            }
                        });
                    } else {
                        rlCheck.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int id) {
                // Showing the failed state lets the user retry through the listener set in initUi.
                mLoadingView.showFailed(9999);
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int retCode) {

            }

            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init, so a destroyed page stops receiving country
        // events.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Shows or hides the country row and caps the phone field's length from the prefix in use. In
     * national mode, this is also where the country-name click listener is attached.
     */
    public final void initCountry() {
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            dividerCountry.setVisibility(View.VISIBLE);
            tvCountryName.setText(BaseSettingUtils.getInstance().getDefaultNationalCountry());
            tvPhone.setText(BaseSettingUtils.getInstance().getDefaultNationalPrefix());
            tvCountryName.setOnClickListener(this);
            // The phone field length limit comes from the default prefix; choosing another country
            // through onEvent changes the prefix and this limit.
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getMaxLength(BaseSettingUtils.getInstance().getDefaultNationalPrefix()))});
        } else {
            // Outside national mode the length limit always comes from PhoneUtils.DEFAULT_PREFIX,
            // and no country row is shown.
            rlCountry.setVisibility(View.GONE);
            dividerCountry.setVisibility(View.GONE);
            tvPhone.setText(ResUtils.getString(R.string.login_sms_account));
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getMaxLength(PhoneUtils.DEFAULT_PREFIX))});
        }
    }

    /**
     * Receives a country chosen elsewhere through the bus registered in init. The prefix written
     * to tvPhone is what requestSmsCode and onNextStepClick later join with the number. A null
     * event changes nothing.
     */
    public void onEvent(CountryDetailEntity event) {
        if (event != null) {
            tvCountryName.setText(event.getCountry());
            String mobilePrefix = event.getMobile_prefix();
            tvPhone.setText(mobilePrefix);
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getMaxLength(mobilePrefix))});
        }
    }

    /**
     * The divider under the focused field takes the selected color and returns to the unselected
     * color on blur. Other view ids are ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_phone:
                if (hasFocus) {
                    dividerPhone.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPhone.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_check:
                if (hasFocus) {
                    dividerPicCode.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPicCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_check_sms:
                if (hasFocus) {
                    dividerSmsCode.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerSmsCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            default:
                break;
        }
    }
}
