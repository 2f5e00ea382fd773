/*
 * Runs the screen where a signed-in user proves they own their bound phone before changing it or
 * checking a binding conflict. init waits until base settings are ready, then builds the views,
 * shows the masked current number and asks the server which verification path to use. The server's
 * answer leads to one of four paths: an optional image captcha plus an SMS code, a change-phone
 * mode that asks for the full old number, a direct jump to the bind screen, or one-click
 * verification. The shared fields sessKey, picCodeMode and verifyType, set by the network
 * callbacks, control how the send and next buttons behave. After the code is verified, the user
 * goes either to the bind screen or, when needQueryBindExcept is set, through the
 * changePlatformPre check.
 */
package com.zallalix.forum.activity.My;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.login.BindExceptionActivity;
import com.zallalix.forum.activity.login.OneClickVerifyPhoneActivity;
import com.zallalix.forum.entity.BaseResultEntity;
import com.zallalix.forum.entity.login.VerifyMyPhoneTypeEntity;
import com.zallalix.forum.entity.login.v5_0.BindInfoEntity;
import com.zallalix.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.zallalix.forum.util.ViewUtils;
import com.zallalix.forum.wedgit.FullLineTextView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.StringUtils;

import api.AccountApi;
import app.api.UserApi;

import callback.ApiCallback;

import app.dialog.ProgressDialogFactory;

import user.UserManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Request;

import retrofit2.Call;

import auth.AuthHelper;

/**
 * The activity is itself the click listener for four views and the focus listener for the two code
 * inputs, so onClick and onFocusChange tell the callers apart by view id.
 */
public class VerifyBindPhoneActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    public static final int CODE_LENGTH = 4;

    public Button sendSmsButton;
    public EditText smsCodeInput;
    public EditText picCodeInput;
    public InputMethodManager inputMethodManager;
    public VariableStateButton nextButton;

    public LinearLayout picCodeLayout;
    public LinearLayout smsCodeLayout;

    public TextView smsCodeText;

    public TextView phoneText;
    /**
     * Declared as a TextView, although it is looked up from the et_phone id. showChangePhoneMode
     * makes it visible, and btn_next reads its text first, falling back to the stored number when
     * it is empty.
     */
    public TextView phoneInput;
    public FullLineTextView phoneHintText;
    public TextView phoneTitleText;
    public TextView nationalText;

    public ImageView picCodeImage;

    public LinearLayout changePicLayout;

    public Toolbar toolbar;

    public TextView titleText;
    public LinearLayout managerLayout;
    public TextView managerText;
    public LinearLayout nationalLayout;
    public View line;
    /**
     * Views hidden together by showChangePhoneMode: the masked current number, plus the captcha
     * and SMS rows with their dividers.
     */
    public View[] changePhoneHiddenViews;
    public View nationalDivider;
    public View smsCodeDivider;
    public View picCodeDivider;


    /**
     * 是否需要查询绑定异常状态，走绑定异常流程
     */
    public boolean needQueryBindExcept = false;

    /**
     * Set by startCountDown and cleared in onFinish. While it is set, updateSendSmsButton ignores
     * every state change, so the countdown text cannot be overwritten.
     */
    public CountDownTimer countDownTimer;
    //是否需要输入图形验证码 0否 1是
    public int picCodeMode = 0;
    /**
     * 90 seconds becomes a 90000 ms timer that ticks every 1000 ms.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    /**
     * Created on first use by sendVerifySms or sendSmsCode and then shared. bindPhone shows it
     * without creating it, which works because bindPhone is only reached from the sendVerifySms
     * callback.
     */
    public ProgressDialog progressDialog;

    /**
     * Copied from the phone-type response before branching. btn_next only insists on an SMS code
     * while this is 0.
     */
    public int verifyType = 0;
    /**
     * Captcha session key. Each successful image response replaces it, and it is sent with the SMS
     * request and with every captcha refresh.
     */
    public String sessKey = "";

    /**
     * Source-only int constants compared against the type returned by the phone-type requests.
     * Type 3 has no constant and appears as a bare literal in one branch.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerifyAction {
        int ACTION_IMAGE_CHECK = 0;
        int ACTION_CHANGE_PHONE = 1;
        int ACTION_START_BIND = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SendButtonState {
        int GRAY_SEND_STATE = 1;
        int BLUE_SEND_STATE = 2;
        int COUNTDOWN_STATE = 3;
    }

    /**
     * Hides the soft keyboard on the first touch of the toolbar. The input manager is fetched
     * lazily on first use, and nothing happens when no focused view has a window token.
     */
    public View.OnTouchListener hideKeyboardTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (VerifyBindPhoneActivity.this.getCurrentFocus() != null && VerifyBindPhoneActivity.this.getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(VerifyBindPhoneActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the touch unconsumed, so the toolbar still handles it as
            // usual.
            return false;
        }
    };

    /**
     * Enables next only when an SMS code is present and, in captcha mode, a captcha has been typed
     * as well. For example, with picCodeMode 1, SMS "1234" and captcha "  " (spaces only), the
     * trimmed captcha is empty, so the button stays disabled. The SMS check does not trim, so
     * spaces alone do count as a code.
     */
    private void refreshNextButton() {
        if (TextUtils.isEmpty(smsCodeInput.getText())) {
            nextButton.setEnabled(false);
            nextButton.setClickable(false);
        } else {
            if (picCodeMode == 1) {
                if (!TextUtils.isEmpty(picCodeInput.getText().toString().trim())) {
                    nextButton.setClickable(true);
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setEnabled(false);
                    nextButton.setClickable(false);
                }
            } else {
                nextButton.setEnabled(true);
                nextButton.setClickable(true);
            }
        }
    }

    /**
     * Replaces countDownTimer with a fresh timer every time. Callers reach it only through
     * updateSendSmsButton, which refuses while a timer exists.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 45500 ms left shows as 45.
                sendSmsButton.setText(String.format(Locale.CHINA, "%d秒后重获", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The field must be cleared before the call below, because updateSendSmsButton
                // does nothing while countDownTimer is non-null.
                countDownTimer = null;
                updateSendSmsButton(SendButtonState.BLUE_SEND_STATE);
            }
        };
        countDownTimer.start();
    }

    /**
     * Looks up every view field. This must run before bindListeners and initData, which
     * dereference these fields without null checks.
     */
    private void findViews() {
        nextButton = (VariableStateButton) findViewById(R.id.btn_next);
        // In the bind-exception flow, the next button is relabelled to read "verify phone number".
        if (needQueryBindExcept) {
            nextButton.setText("验证手机号");
        }
        sendSmsButton = (Button) findViewById(R.id.btn_send_sms);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        phoneInput = (TextView) findViewById(R.id.et_phone);
        phoneHintText = (FullLineTextView) findViewById(R.id.tv_input_phone_hint);
        picCodeImage = (ImageView) findViewById(R.id.iv_pic_code);
        picCodeInput = (EditText) findViewById(R.id.et_pic_code);
        smsCodeInput = (EditText) findViewById(R.id.et_sms_code);
        changePicLayout = findViewById(R.id.ll_change_pic);
        managerLayout = findViewById(R.id.ll_manager);
        picCodeLayout = findViewById(R.id.ll_pic_code);
        nationalLayout = findViewById(R.id.ll_national);
        nationalText = findViewById(R.id.tv_national);
        phoneTitleText = findViewById(R.id.tv_phone_title);
        line = findViewById(R.id.line);
        nationalDivider = findViewById(R.id.divider_national);
        picCodeDivider = findViewById(R.id.divider_pic_code);
        smsCodeDivider = findViewById(R.id.divider_sms_code);
        titleText = (TextView) findViewById(R.id.tv_title);
        smsCodeLayout = (LinearLayout) findViewById(R.id.ll_sms_code);
        smsCodeText = (TextView) findViewById(R.id.tv_sms_code);
        managerText = (TextView) findViewById(R.id.tv_manager);
        // The array holds the references current at this moment, so it must be built after the
        // lookups above.
        changePhoneHiddenViews = new View[]{phoneText, picCodeLayout, picCodeDivider, smsCodeLayout, smsCodeDivider};
    }

    /**
     * The order matters: listeners need the found views, and initData fires requests whose
     * callbacks update those views.
     */
    public final void setupViews() {
        findViews();
        bindListeners();
        initData();
    }

    public final void bindListeners() {
        nextButton.setOnClickListener(this);
        sendSmsButton.setOnClickListener(this);
        changePicLayout.setOnClickListener(this);
        managerLayout.setOnClickListener(this);
        picCodeInput.setOnFocusChangeListener(this);
        smsCodeInput.setOnFocusChangeListener(this);

        // toolbar is assigned in init before setupViews runs, so it is already non-null here.
        toolbar.setOnTouchListener(hideKeyboardTouchListener);


        smsCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any edit to the SMS code re-evaluates the next button, so clearing the field
                // after a resend disables the button again.
                refreshNextButton();
            }
        });
    }

    /**
     * Every state is ignored while a countdown is running. In practice, captcha edits during the
     * countdown cannot turn the button blue or gray again until onFinish clears the timer.
     */
    private void updateSendSmsButton(@SendButtonState int state) {
        if (countDownTimer == null) {
            switch (state) {
                case SendButtonState.BLUE_SEND_STATE:
                    sendSmsButton.setClickable(true);
                    sendSmsButton.setTextColor(getResources().getColor(R.color.color_507daf));
                    sendSmsButton.setText("获取验证码");
                    break;
                case SendButtonState.GRAY_SEND_STATE:
                    sendSmsButton.setClickable(true);
                    sendSmsButton.setTextColor(getResources().getColor(R.color.color_666666));
                    sendSmsButton.setText("获取验证码");
                    break;
                case SendButtonState.COUNTDOWN_STATE:
                    sendSmsButton.setClickable(false);
                    sendSmsButton.setTextColor(getResources().getColor(R.color.color_666666));
                    // Shows the full 90 seconds at once, because the first onTick arrives only
                    // after the timer has started.
                    sendSmsButton.setText(String.format(Locale.CHINA, "%d秒后重获", COUNTDOWN_SECONDS));//重新获取
                    startCountDown();
                    break;
            }
        }
    }

    /**
     * Asks the server whether a captcha is required and, if it is, for the image. A response with
     * ret 0 stores the new session key and captcha mode, then shows either the decoded image or
     * hides the whole captcha row.
     */
    public void getAllowImageCheck_v5(String sessKey) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class).getImageVerifyCode(params).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                // Any other ret delivered to onSuc leaves the fields and the views unchanged.
                if (data.getRet() == 0) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    if (data.getData() != null) {
                        // The returned key replaces the stored one, and later SMS requests send it
                        // along with the captcha the user types.
                        VerifyBindPhoneActivity.this.sessKey = data.getData().getSessKey();
                        picCodeMode = data.getData().getOpen();
                        refreshNextButton();
                        if (picCodeMode == 1) {
                            // The server sends a JPEG data URI, so the prefix is removed before
                            // the base64 payload is decoded into a bitmap.
                            String captchaStr = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                            byte[] base64Str = Base64.decode(captchaStr, Base64.DEFAULT);
                            picCodeImage.setImageBitmap(BitmapFactory.decodeByteArray(base64Str, 0, base64Str.length));


                            // The send button starts out gray until a captcha is typed; the
                            // watcher below turns it blue once text is present.
                            updateSendSmsButton(SendButtonState.GRAY_SEND_STATE);

                            // On every captcha edit, rechecks the next button and recolours the
                            // send button by whether the trimmed text is empty.
                            picCodeInput.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    refreshNextButton();
                                    if (s.toString().trim().length() > 0) {
                                        updateSendSmsButton(SendButtonState.BLUE_SEND_STATE);
                                    } else {
                                        updateSendSmsButton(SendButtonState.GRAY_SEND_STATE);
                                    }
                                }
                            });
                        } else {
                            // picCodeMode is not 1 here, so refreshNextButton above already allows
                            // next without a captcha.
                            picCodeLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int code) {
                if (mLoadingView != null) {
                    mLoadingView.showRetFailed(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(view -> getAllowImageCheck_v5(VerifyBindPhoneActivity.this.sessKey));
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> response, Throwable t, int id) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(id);
                    mLoadingView.setOnFailedClickListener(view -> getAllowImageCheck_v5(VerifyBindPhoneActivity.this.sessKey));
                }
            }

            @Override
            public void onAfter() {
                // Called without the null check the other branches use.
                mLoadingView.dismissLoadingView();
            }
        });
    }

    /**
     * Loads the number display first, so it is already on screen while the verify-type request is
     * still pending.
     */
    public final void initData() {
        //获取手机号
        loadUserPhone();
        initVerifyType();
    }

    /**
     * 绑定手机具体逻辑
     */
    private void bindPhone(String smsCode, int bindType, String phone, String country, String phonePrefix) {

        // Shows the dialog that sendVerifySms created. Every outcome dismisses it, except the path
        // where the number is already this account's, which finishes the activity while the dialog
        // is still showing.
        progressDialog.show();

        // Only the phone and the code are sent. bindType, country and prefix are copied into the
        // result that goes to the next screen.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("phone_code", smsCode);
        ApiClient.getInstance().create(UserApi.class).changePlatformPre(params).enqueue(new ApiCallback<BaseEntity<BindInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<BindInfoEntity> data) {
                //用户判定
                if (data.getData() != null && data.getData().getUser_id() != null && data.getData().getUser_id() == UserManager.getInstance().getUid()) {
                    // The returned user id equals the current uid, so the number already belongs
                    // to this account and nothing more is needed.
                    Toast.makeText(mContext, "验证成功", Toast.LENGTH_SHORT).show();
                    VerifyBindPhoneActivity.this.finish();
                    return;
                }
                // Another user is bound to this number. If the server gave no details the screen
                // stays open; otherwise the conflict details go to BindExceptionActivity.
                progressDialog.dismiss();
                BindInfoEntity bindInfo = data.getData();
                if (bindInfo == null) {
                    return;
                }
                // Fills the server's entity with the values typed here. The open_national flag
                // mirrors whether the base setting value is greater than zero.
                bindInfo.setPhone(phone);
                bindInfo.setPhone_code(smsCode);
                bindInfo.setBindType(bindType);
                bindInfo.setOpen_national(BaseSettingUtils.getInstance().getOpenNational() > 0);
                bindInfo.setCountry(country);
                bindInfo.setPhonePrefix(phonePrefix);
                Intent intent = new Intent(mContext, BindExceptionActivity.class);
                // BindInfoEntity is passed under the key "beanData", so it has to fit in an Intent
                // extra.
                intent.putExtra("beanData", bindInfo);
                startActivity(intent);
                VerifyBindPhoneActivity.this.finish();
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> data, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> response, Throwable t, int id) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The toolbar is found here rather than in findViews, because bindListeners attaches a
        // touch listener to it.
        setContentView(R.layout.activity_verify_bind_phone);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        setSlideBack();
        // needQueryBindExcept defaults to false when the extra is missing.
        if (getIntent() != null) {
            needQueryBindExcept = getIntent().getBooleanExtra("needQueryBindExcept", false);
        }
        // View setup reads base settings such as the national-prefix switch, so it is deferred
        // until they are available. The observer calls setupViews whatever isSuccess is.
        if (BaseSettingUtils.getInstance().isSessionReady()) {
            setupViews();
        } else {
            mLoadingView.showFullLoading(true);
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    mLoadingView.dismissLoadingView();
                    setupViews();
                }
            });
        }

    }

    @Override
    public void setAppTheme() {

    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The system back action, and backClick, only finish this screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the ids wired in bindListeners.
        switch (v.getId()) {
            case R.id.btn_send_sms:
                String picCode = picCodeInput.getText().toString();
                // In captcha mode the code is checked before sending. Without a captcha, picCode
                // is sent as it is, whatever it contains.
                if (picCodeMode == 1 && StringUtils.isEmpty(picCode)) {
                    Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendSmsCode(picCode);
                break;
            case R.id.btn_next:
                String smsCode = smsCodeInput.getText().toString();

                // In change-phone mode the typed full number is used; otherwise the field is empty
                // and the stored number is sent.
                String phone = phoneInput.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    phone = UserManager.getInstance().getUserDataEntity().getPhone();
                }
                // When national numbers are on, the prefix label and a space are put in front, so
                // prefix "86" and number "12345" are sent as "86 12345".
                if (BaseSettingUtils.getInstance().getOpenNational() > 0) {
                    phone = phoneTitleText.getText().toString() + " " + phone;
                }


                // Only type 0 requires an SMS code. Other modes, such as change-phone, where the
                // SMS row is hidden, go straight to verification.
                if (verifyType == 0 && TextUtils.isEmpty(smsCode)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendVerifySms(smsCode, phone);
                break;
            case R.id.ll_change_pic:
                // Gets a new captcha for the same session and clears the old answer.
                // refreshNextButton then runs through the captcha watcher, if one is attached.
                getAllowImageCheck_v5(this.sessKey);
                picCodeInput.setText("");

                break;
            case R.id.ll_manager:
                // Quick repeated taps are dropped, so only one chat screen opens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                int uid = BaseSettingUtils.getInstance().getAdminUid();
                // The chat opens only when an admin uid greater than 0 is configured. It starts
                // from the top activity of the stack, not from this one.
                if (uid > 0) {
                    Intent intent = new Intent(ActivityStackUtils.getTopContext(), ChatActivity.class);
                    intent.putExtra("uid", String.valueOf(uid));
                    intent.putExtra("nickname", BaseSettingUtils.getInstance().getAdminUsername());
                    intent.putExtra("headimagename", BaseSettingUtils.getInstance().getAdminIcon());
                    ActivityStackUtils.getTopActivity().startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks cannot update the button after the activity has been
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Colours the divider under the focused code field as selected and all other dividers as
        // unselected.
        switch (v.getId()) {
            case R.id.et_sms_code:
                smsCodeDivider.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_divider_selected) : getResources().getColor(R.color.color_divider_unselected));
                break;
            case R.id.et_pic_code:
                picCodeDivider.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_divider_selected) : getResources().getColor(R.color.color_divider_unselected));
                break;
        }
    }

    /**
     * 加载用户手机
     */
    public final void loadUserPhone() {
        // Shows the masked number formatted by StringUtils.formatPhone, and adds the country row
        // only when national numbers are on.
        UserDataEntity userDataEntity = UserManager.getInstance().getUserDataEntity();
        int openNational = BaseSettingUtils.getInstance().getOpenNational();
        phoneText.setText(StringUtils.formatPhone(userDataEntity.getPhone()));

        if (openNational > 0) {
            showNationalLayout();
        }
    }

    /**
     * 显示国家区域选择块
     */
    public final void showNationalLayout() {
        // Makes the country row, line and divider visible, then fills them from the user's profile
        // when a country is set, or from the configured defaults otherwise.
        UserDataEntity userDataEntity = UserManager.getInstance().getUserDataEntity();
        String defaultNationalCountry = BaseSettingUtils.getInstance().getDefaultNationalCountry();
        String defaultNationalPrefix = BaseSettingUtils.getInstance().getDefaultNationalPrefix();
        nationalLayout.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        nationalDivider.setVisibility(View.VISIBLE);
        // The prefix label set here is later added to the front of the phone number in onClick and
        // passed to bindPhone.
        if (userDataEntity != null && !TextUtils.isEmpty(userDataEntity.getCountry())) {
            nationalText.setText(userDataEntity.getCountry());
            phoneTitleText.setText(userDataEntity.getIntelcode());
        } else {
            nationalText.setText(defaultNationalCountry);
            phoneTitleText.setText(defaultNationalPrefix);
        }
    }

    /**
     * Shows the loading view before the request; the request callbacks dismiss it or turn it into
     * a retry.
     */
    public final void reloadImageCheck() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getAllowImageCheck_v5(sessKey);
    }

    /**
     * Checks the SMS code on the server using type "8", the same type value that sendSmsCode
     * passes. On success it goes to the bind screen, or into bindPhone in the bind-exception flow.
     */
    public final void sendVerifySms(String code, String ret_phone) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        }
        progressDialog.setMessage(this.getString(R.string.sending));
        progressDialog.show();

        new AuthHelper<BaseResultEntity>(0) {
            @Override
            public void onResponse(BaseResultEntity baseResultEntity) {
            }

            @Override
            public void onAfter() {
            }
        };

        ApiCallback<BaseEntity<String>> callback = new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Other ret values, and network failures, only dismiss the dialog; the user stays
                // on the screen to try again.
                if (data.getRet() == 0) {
                    // The country and prefix labels are read here, at response time, not when the
                    // request was sent.
                    if (needQueryBindExcept) {
                        String country = nationalText.getText().toString();
                        String prefix = phoneTitleText.getText().toString();
                        bindPhone(code, 1, ret_phone, country, prefix);
                    } else {
                        // The screen finishes right after handing over, so back does not return
                        // here.
                        PhoneBindNavigator.navigateToBind(mContext);
                        VerifyBindPhoneActivity.this.finish();
                    }
                }

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> response, Throwable t, int id) {

            }

            @Override
            public void onAfter() {
                // Dismisses the dialog once the verify request has finished, whatever its outcome.
                progressDialog.dismiss();
            }
        };

        HashMap<String, Object> params = new HashMap<>();
        try {
            // The phone value is converted to a string by concatenation, so a null phone would be
            // sent as the text "null".
            params.put("type", "8");
            params.put("code", code);
            params.put("phone", ret_phone + "");
        } catch (Exception e) {

        }
        ApiClient.getInstance().create(AccountApi.class).verifySmsCode(params).enqueue(callback);
    }

    /**
     * 获取短信验证码
     */
    public final void sendSmsCode(String picCode) {
        // Requests an SMS code using the typed captcha and the stored session key, with type 8. On
        // success the countdown starts; on rejection a new captcha is loaded.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        }
        progressDialog.setMessage("发送中...");
        progressDialog.show();
        new AuthHelper<BaseResultEntity>(0) {
            @Override
            public void onResponse(BaseResultEntity baseResultEntity) {
                progressDialog.dismiss();
                if (baseResultEntity.getRet() == 0) {
                    smsCodeInput.setText("");
                    updateSendSmsButton(SendButtonState.COUNTDOWN_STATE);
                    getAllowImageCheck_v5(sessKey);
                } else {
                    getAllowImageCheck_v5(sessKey);
                    picCodeInput.setText("");
                }
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                progressDialog.dismiss();
                Toast.makeText(mContext, VerifyBindPhoneActivity.this.getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }
        };

        // This callback is the one passed to the request below and decides what happens after it.
        ApiCallback<BaseEntity<String>> callback = new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                smsCodeInput.setText("");
                // The old code is cleared, which disables next, and then the 90 second countdown
                // starts.
                updateSendSmsButton(SendButtonState.COUNTDOWN_STATE);
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {
                progressDialog.dismiss();
                // A rejected send, for example a wrong captcha, uses up that captcha, so a new
                // image is fetched and the answer field is cleared.
                getAllowImageCheck_v5(sessKey);
                picCodeInput.setText("");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> response, Throwable t, int id) {
                progressDialog.dismiss();
                Toast.makeText(mContext, VerifyBindPhoneActivity.this.getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        };

        // The request uses the sessKey as it is at click time, so a captcha refresh still in
        // flight can change which key is sent.
        ApiClient.getInstance().create(AccountApi.class).sendSmsCode(picCode, sessKey, 8).enqueue(callback);
    }

    /**
     * 初始化验证类型
     */
    public final void initVerifyType() {
        requestVerifyType();
    }

    /**
     * 当前处于更换手机模式
     */
    public final void showChangePhoneMode() {
        // Shows the full-number input with a hint that quotes the masked current number, and hides
        // the captcha and SMS rows. After that, btn_next sends the typed number with no code.
        UserDataEntity userDataEntity = UserManager.getInstance().getUserDataEntity();
        phoneInput.setVisibility(View.VISIBLE);
        phoneHintText.setVisibility(View.VISIBLE);
        phoneHintText.setMText(String.format("更换新号码前，请输入你的原手机号%s的完整号码以验证身份", StringUtils.formatPhone(userDataEntity.getPhone())));
        managerText.setText("忘记手机号？请联系");
        ViewUtils.setViewsVisibility(changePhoneHiddenViews, View.GONE);
    }

    /**
     * 开始图片验证检查
     */
    public final void startImageCheck() {
        // Always reached through reloadImageCheck, so the loading view is shown again before the
        // captcha request.
        reloadImageCheck();
    }

    /**
     * 开始绑定手机任务
     */
    public final void startBindPhoneActivity() {
        // Replaces this screen with the bind screen, so back does not return here.
        startActivity(new Intent(mContext, BindPhoneActivity.class));
        finish();
    }

    /**
     * 获取验证类型
     */
    public final void requestVerifyType() {
        // Asks the server which verification path applies, using the one-click variant of the
        // request when the intent's comeType is "oneClick". The chosen path is then started from
        // the response.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        String comeType = getIntent().getStringExtra("comeType");
        if (comeType != null && "oneClick".equals(comeType)) {
            ApiClient.getInstance().create(UserApi.class).getMyPhoneTypeByUmeng(0).enqueue(new ApiCallback<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>>() {
                @Override
                public void onSuc(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> data) {
                    if (data.getRet() == 0) {
                        int type = data.getData().getType();
                        // Stored before branching, so btn_next later knows whether to insist on an
                        // SMS code.
                        verifyType = type;
                        switch (type) {
                            case VerifyAction.ACTION_IMAGE_CHECK:
                                startImageCheck();
                                break;
                            case VerifyAction.ACTION_CHANGE_PHONE:
                                // Change-phone mode needs no captcha request, so the loading view
                                // is dismissed here instead of by getAllowImageCheck_v5.
                                mLoadingView.dismissLoadingView();
                                showChangePhoneMode();
                                break;
                            case VerifyAction.ACTION_START_BIND:
                                startBindPhoneActivity();
                                break;
                            default:
                                startImageCheck();
                                break;
                        }

                    }
                }

                @Override
                public void onOtherRet(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> data, int code) {
                    // Only ret 1 closes the screen. Other non-zero ret values leave the loading
                    // view as it is.
                    if (data.getRet() == 1) {
                        onBackPressed();
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> response, Throwable t, int id) {
                    // No retry listener is attached in this branch.
                    mLoadingView.showFailed(id);
                }

                @Override
                public void onAfter() {

                }
            });
        } else {
            // Unlike the one-click branch above, this branch also handles type 3.
            ApiClient.getInstance().create(UserApi.class).getMyPhoneType().enqueue(new ApiCallback<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>>() {
                @Override
                public void onSuc(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> data) {
                    if (data.getRet() == 0) {
                        int type = data.getData().getType();
                        verifyType = type;
                        switch (type) {
                            case VerifyAction.ACTION_IMAGE_CHECK:
                                startImageCheck();
                                break;
                            case VerifyAction.ACTION_CHANGE_PHONE:
                                mLoadingView.dismissLoadingView();
                                showChangePhoneMode();
                                break;
                            case VerifyAction.ACTION_START_BIND:
                                startBindPhoneActivity();
                                break;
                            case 3:
//                        type 3 直接跳转到一键验证手机号界面
                                if (PhoneBindNavigator.isBindAllowed(mContext)) {
                                    Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                                    intent.putExtra("comeType", "verify_phone_changebind");
                                    startActivity(intent);
                                    VerifyBindPhoneActivity.this.finish();
                                } else {
                                    startImageCheck();
                                }
                                break;
                            default:
                                startImageCheck();
                                break;
                        }

                    }
                }

                @Override
                public void onOtherRet(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> data, int code) {
                    if (data.getRet() == 1) {
                        onBackPressed();
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> response, Throwable t, int id) {
                    mLoadingView.showFailed(id);
                }

                @Override
                public void onAfter() {

                }
            });
        }
    }

}
