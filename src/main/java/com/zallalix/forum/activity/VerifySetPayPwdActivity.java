/*
 * Verifies the user's bound phone with an SMS code before the pay password can be set, optionally
 * guarded by an image captcha. On start it asks the server whether a captcha is needed, and keeps
 * the returned sessKey and open flag in shared fields that later requests reuse. The get-code
 * button sends an SMS, with the picture code when the flag is non-zero. On success it starts a 90
 * second countdown that blocks resending. The next button submits the SMS code and, if it passes,
 * opens NewSetPayPwdActivity and closes this screen. A server rejection of either request reloads
 * the captcha and clears the picture input, and onResume checks that a phone is bound at all.
 */
package com.zallalix.forum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import api.AccountApi;
import app.api.UserApi;

import app.dialog.ProgressDialogFactory;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.My.VerifyBindPhoneActivity;
import com.zallalix.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import retrofit2.Call;

import user.UserManager;

import collection.HashMapFactory;

import java.util.HashMap;

public class VerifySetPayPwdActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout changePicLayout, picCodeLayout;
    public EditText picCodeInput, smsCodeInput;
    public ImageView picCodeImage;
    public TextView getCodeButton, tipsText, changeMobileText;
    public VariableStateButton nextButton;
    public Toolbar toolbar;
    public InputMethodManager inputMethodManager;
    public CountDownTimer countDownTimer;
    public ProgressDialog progressDialog;
    public Custom2btnDialog bindDialog;
    /**
     * Captcha flag from the server: 0 lets an SMS be sent without a picture code, and any other
     * value demands one. It stays 0 until the first captcha response with data arrives.
     */
    public int captchaOpen = 0;
    /**
     * Session key sent back to the server: empty on the first captcha request, then replaced by
     * each captcha response and passed with every SMS send request.
     */
    public String sessKey = "";

    /**
     * Countdown length in seconds; startCountDown turns it into 90 * 1000 = 90000 ms with one tick
     * per second.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    /**
     * States accepted by updateSendButton for the get-code button.
     */
    public static final int STATE_DISABLED = 1;
    public static final int STATE_ENABLED = 2;
    public static final int STATE_COUNTING_DOWN = 3;

    /**
     * Left empty, so no theme change is made for this screen.
     */
    @Override
    public void setAppTheme() {

    }

    /**
     * Defers to onBackPressed, which only finishes the activity.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_verify_set_pay_pwd);
        setSlideBack();
        // The layout must be set before findViews, and the views must be found before the toolbar
        // insets and listeners touch them, or those fields would be null.
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        bindListeners();
        // The first request goes out with an empty sessKey; its response supplies the key used
        // from then on.
        loadCaptchaOnStart();
        setStaticTexts();
    }

    /**
     * Shows the base loading view, if there is one, before the captcha request; onSuc dismisses
     * it, and the failure callbacks turn it into a retry screen.
     */
    private void loadCaptchaOnStart() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        isAllowOpenImageVerify_v5(sessKey);
    }

    /**
     * Both inputs share one watcher, so an edit in either re-checks the next button; a press on
     * the toolbar hides the keyboard.
     */
    private void bindListeners() {
        nextButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        changeMobileText.setOnClickListener(this);
        changePicLayout.setOnClickListener(this);
        picCodeInput.addTextChangedListener(inputWatcher);
        smsCodeInput.addTextChangedListener(inputWatcher);
        toolbar.setOnTouchListener(hideKeyboardTouchListener);
    }

    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        changePicLayout = (LinearLayout) findViewById(R.id.ll_change_pic);
        picCodeLayout = (LinearLayout) findViewById(R.id.ll_pic_code);
        getCodeButton = (TextView) findViewById(R.id.get_code);
        picCodeInput = (EditText) findViewById(R.id.et_pic_code);
        smsCodeInput = (EditText) findViewById(R.id.et_sms_code);
        picCodeImage = (ImageView) findViewById(R.id.iv_pic_code);
        nextButton = (VariableStateButton) findViewById(R.id.btn_next);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        changeMobileText = (TextView) findViewById(R.id.tv_change_mobile);
    }

    /**
     * 是否开启图片验证
     */
    public void isAllowOpenImageVerify_v5(String requestSessKey) {
        // Requests the captcha state for the given session key; the string map is copied into an
        // Object-valued map for getImageVerifyCode.
        HashMap<String, String> maps = HashMapFactory.create("sessKey", requestSessKey);
        ApiClient.getInstance().create(UserApi.class).getImageVerifyCode(new HashMap<String, Object>(maps)).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> object, int ret) {
                // Non-success return code: show the failure view, and let a tap retry with the
                // current sessKey field rather than the original argument.
                if (mLoadingView != null) {
                    mLoadingView.showFailedWithRet(false, object.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isAllowOpenImageVerify_v5(sessKey);
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int id) {
                // Network failure: same retry path as above, with the failure id passed to the
                // loading view.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(id);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isAllowOpenImageVerify_v5(sessKey);
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> imgVerifyCodeEntity) {

                // Any exception while reading or decoding the captcha is caught below and ignored;
                // the loading view has already been dismissed, so the old image stays.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoading();
                    }
                    // A null payload leaves sessKey, captchaOpen and the views unchanged.
                    if (imgVerifyCodeEntity.getData() != null) {
                        sessKey = imgVerifyCodeEntity.getData().getSessKey();
                        captchaOpen = imgVerifyCodeEntity.getData().getOpen();
                        // Only open == 1 shows an image; any other value hides the picture-code
                        // row.
                        if (captchaOpen == 1) {
                            String base64Str = imgVerifyCodeEntity.getData().getCaptcha();
                            // The captcha arrives as a JPEG data URI; stripping the prefix leaves
                            // plain Base64 for Base64.decode.
                            base64Str = base64Str.replace("data:image/jpeg;base64,", "");
                            byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
                            Bitmap picCodeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);//解析生成bitmap
                            picCodeImage.setImageBitmap(picCodeBitmap);
                        } else {
                            picCodeLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Back only finishes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Only the SMS code is checked here; the picture code is needed for sending an
                // SMS, not for verifying one.
                String smsCode = smsCodeInput.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // The progress dialog is created once and shared with sendSmsCode; both set
                    // its message before each use.
                    if (progressDialog == null) {
                        progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    }
                    progressDialog.setMessage(getString(R.string.sending));
                    progressDialog.show();
                    // Phone stays empty when no user data is loaded; otherwise it comes from the
                    // cached user record.
                    String phone = "";
                    UserDataEntity config = UserManager.getInstance().getUserDataEntity();
                    if (config != null) {
                        phone = config.getPhone();
                        LogUtils.log("http_log", config.getPhone());
                    }
                    HashMap<String, Object> maps = new HashMap<>();
                    try {
                        // Type 1 is the same value sendSmsCode passes as its third argument.
                        maps.put("type", "" + 1);
                        maps.put("code", smsCode);
                        maps.put("phone", "" + phone);
                    } catch (Exception e) {
                    }
                    ApiClient.getInstance().create(AccountApi.class).verifySmsCode(maps).enqueue(new ApiCallback<BaseEntity<String>>() {
                        @Override
                        public void onSuc(BaseEntity<String> stringBaseEntity) {
                            // Verified: go on to set the password, and finish so that back does
                            // not return to this screen.
                            startActivity(new Intent(mContext, NewSetPayPwdActivity.class));
                            finish();
                        }

                        @Override
                        public void onOtherRet(BaseEntity<String> stringBaseEntity, int ret) {
                            // Server rejected the code: show its message, then reload the captcha
                            // and clear the picture input, the same recovery sendSmsCode uses.
                            Toast.makeText(mContext, stringBaseEntity.getText(), Toast.LENGTH_SHORT).show();
                            isAllowOpenImageVerify_v5(sessKey);
                            picCodeInput.setText("");
                        }

                        // No message is shown for a network failure on this request.
                        @Override
                        public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {
                        }

                        @Override
                        public void onAfter() {
                            // Closes the dialog only if it exists and is still showing.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                }
                break;
            case R.id.get_code:
                // With captchaOpen 0 no picture code is needed and an empty one is sent; any other
                // value requires the user to type one first.
                if (captchaOpen == 0) {
                    sendSmsCode("");
                } else {
                    String picCode = picCodeInput.getText().toString();
                    if (TextUtils.isEmpty(picCode)) {
                        Toast.makeText(mContext, "请先填写图形验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        sendSmsCode(picCode);
                    }
                }
                break;
            case R.id.ll_change_pic:
                // Tapping the refresh row asks for a new captcha with the current sessKey and
                // clears the typed picture code.
                isAllowOpenImageVerify_v5(sessKey);
                picCodeInput.setText("");
                break;
            case R.id.tv_change_mobile:
                // Opens the phone-change screen without finishing this one, so onResume runs again
                // when the user returns and rereads the phone.
                startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
                break;
        }
    }

    /**
     * Sends an SMS code with the given picture code (empty when no captcha is required) and the
     * current sessKey. The dialog is created on first use, and ProgressDialogHelper returns the
     * AccountApi service used for the call.
     */
    private void sendSmsCode(String picCode) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(getString(R.string.sending));
        AccountApi apiService = ProgressDialogHelper.showDialogAndRequest(progressDialog, AccountApi.class);
        apiService.sendSmsCode(picCode, sessKey, 1).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> stringBaseEntity) {
                // Success starts the 90 second lockout on the get-code button.
                updateSendButton(STATE_COUNTING_DOWN);
            }

            @Override
            public void onOtherRet(BaseEntity<String> stringBaseEntity, int ret) {
                // Rejected: reload the captcha and clear its input.
                isAllowOpenImageVerify_v5(sessKey);
                picCodeInput.setText("");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {
                Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // Dismissed without a check; the dialog was created at the top of this method and
                // is never set back to null, so it is non-null here.
                progressDialog.dismiss();
            }
        });
    }

    private void startCountDown() {
        // 90 * 1000 ms in total, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, e.g. 89500 ms left shows 89S.
                getCodeButton.setText(String.format("%dS后重获", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Must be cleared before updateSendButton, which ignores every call while a timer
                // exists; otherwise the button would never re-enable.
                countDownTimer = null;
                updateSendButton(STATE_ENABLED);
            }
        };
        countDownTimer.start();
    }

    /**
     * Hides the soft keyboard when the toolbar is pressed, and fetches the InputMethodManager on
     * first use.
     */
    public View.OnTouchListener hideKeyboardTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returns false so the touch is not consumed and the toolbar still handles it.
            return false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void updateSendButton(int newState) {
        // While a countdown is running every state change is ignored, so a second successful send
        // cannot start a second timer.
        if (countDownTimer != null) {
            return;
        }

        switch (newState) {
            case STATE_DISABLED:
                getCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
                getCodeButton.setClickable(false);
                getCodeButton.setText(R.string.get_sms_code_with_space);
                break;

            case STATE_ENABLED:
                getCodeButton.setTextColor(getResources().getColor(R.color.color_507DAF));
                getCodeButton.setClickable(true);
                getCodeButton.setText(R.string.get_sms_code_with_space);
                break;

            case STATE_COUNTING_DOWN:
                getCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
                getCodeButton.setClickable(false);
                // Shows 90S right away; startCountDown's ticks then count it down.
                getCodeButton.setText(String.format("%dS后重获", COUNTDOWN_SECONDS));
                startCountDown();
                break;
        }

    }

    private void updateNextButtonState() {
        // Enables next only when the SMS field has text: alpha 1 and clickable, otherwise alpha
        // 0.8 and not clickable. The picture code has no effect.
        if (TextUtils.isEmpty(smsCodeInput.getText())) {
            nextButton.setAlpha(0.8f);
            nextButton.setClickable(false);
        } else {
            nextButton.setAlpha(1f);
            nextButton.setClickable(true);
        }
    }

    /**
     * Shared by both inputs; only afterTextChanged does anything.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a phone bound on another screen is picked up when the user
        // comes back; with no user data nothing is shown.
        UserDataEntity config = UserManager.getInstance().getUserDataEntity();
        if (config != null) {
            if (!TextUtils.isEmpty(config.getPhone())) {
                tipsText.setText("为保障您的支付安全，我们将会发送验证码至您绑定的手机 ".concat(StringUtils.formatPhone(config.getPhone())));
            } else {
                // The dialog is built once and reused; its button listeners are set again on each
                // resume.
                if (bindDialog == null) {
                    bindDialog = new Custom2btnDialog(mContext);
                }
                bindDialog.showInfo("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                bindDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindDialog.dismiss();
                        // Confirm opens the phone-binding screen; this activity stays open
                        // underneath, so returning runs this check again.
                        PhoneBindNavigator.startBindPhone(mContext);
                    }
                });
                bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindDialog.dismiss();
                        // Cancel closes both the dialog and this screen.
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Sets the change-phone label and the SMS hint in code; called last in init.
     */
    private void setStaticTexts() {
        changeMobileText.setText("更换手机号");
        smsCodeInput.setHint("输入短信验证码");
    }
}
