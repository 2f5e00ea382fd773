/*
 * Lets a signed-in user set a six-character payment password that is confirmed by an SMS code. On
 * start it asks the server whether a picture captcha is required, and if so it decodes and shows
 * that captcha. The sessKey from that reply is sent back with every later captcha refresh and SMS
 * request. The code button requests the SMS, passing the captcha text when one is required, and
 * then locks itself behind a countdown. The next button is enabled only once the SMS code and both
 * password fields are filled; it validates them and submits. onResume checks that the account has
 * a bound phone, and otherwise offers to bind one or leave.
 */
package com.zallalix.forum.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import api.AccountApi;
import app.api.UserApi;

import app.dialog.ProgressDialogFactory;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.My.BindPhoneActivity;
import com.zallalix.forum.activity.My.VerifyBindPhoneActivity;
import com.zallalix.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.StringUtils;

import network.ApiClient;

import callback.ApiCallback;

import java.util.HashMap;

import retrofit2.Call;

import user.UserManager;

import collection.HashMapFactory;

public class SetPayPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Length of the resend lockout in seconds; the timer runs COUNTDOWN_SECONDS * 1000 ms with
     * one-second ticks, so 90 gives 90000 ms.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    /**
     * Values passed to updateCodeButtonState to choose the code button's look, text and
     * clickability.
     */
    public static final int STATE_DISABLED = 1;
    public static final int STATE_ENABLED = 2;
    public static final int STATE_COUNTDOWN = 3;

    public Toolbar toolbar;
    public LinearLayout llPicCode;
    public LinearLayout llChangePic;
    public EditText etPicCode;
    public EditText etVerifyCode;
    public EditText etPasswordNew;
    public EditText etPasswordAgain;
    public ImageView ivPicCode;
    public Button btnNext;
    public Button btnCode;
    public TextView tvTips;
    public TextView tvChangeMobile;

    /**
     * Non-null only while a resend countdown runs; updateCodeButtonState ignores every call while
     * it is set, and onFinish clears it first.
     */
    public CountDownTimer countDownTimer;
    /**
     * One dialog shared by the SMS send and the password submit, created lazily by whichever of
     * them runs first.
     */
    public ProgressDialog progressDialog;

    public String mobile;
    /**
     * Copy of the server's open flag. When it is 1, the picture row is shown and must be filled
     * before an SMS can be sent. When it is 0, the SMS is requested with an empty captcha.
     */
    public int imgVerifyOpen = 0;
    /**
     * Starts empty, so the first captcha request carries no session; it is replaced by the sessKey
     * from each captcha reply.
     */
    public String sessKey = "";
    public InputMethodManager inputMethodManager;

    public Custom2btnDialog bindPhoneDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before bindListeners and the captcha request run, because both use
        // the bound fields.
        setContentView(R.layout.activity_set_pay_password);
        setSlideBack();
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        bindListeners();
        initImageVerify();
        setChangeMobileHints();
    }

    // 初始化信息
    public final void initImageVerify() {
        // The base-class loading view covers the screen until the captcha answer arrives; success
        // dismisses it, and failures turn it into a retry prompt.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        isAllowOpenImageVerify_v5(sessKey);
    }


    public void backClick(View view){
        onBackPressed();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public boolean needAntiHijackTip() {
        return true;
    }

    // sessKey 开关状态
    public void isAllowOpenImageVerify_v5(String sessKey) {
        HashMap params = HashMapFactory.create("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class).getImageVerifyCode(params).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> model) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    // With null data the loading view is still dismissed, but sessKey, the flag
                    // and the picture row keep their previous state.
                    if (model.getData() != null) {
                        SetPayPasswordActivity.this.sessKey = model.getData().getSessKey();
                        imgVerifyOpen = model.getData().getOpen();
                        if (imgVerifyOpen == 1) {
                            llPicCode.setVisibility(View.VISIBLE);
                            String codeBase64String = model.getData().getCaptcha();
                            // The captcha arrives as a data URI; removing the JPEG prefix leaves
                            // bare Base64 for the decoder and BitmapFactory.
                            codeBase64String = codeBase64String.replace("data:image/jpeg;base64,", "");
                            byte[] imageBytes = android.util.Base64.decode(codeBase64String, android.util.Base64.DEFAULT);
                            Bitmap bm = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                            ivPicCode.setImageBitmap(bm);
                        } else {
                            llPicCode.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                // Both failure paths turn the loading view into a retry target that reissues the
                // same request with the current sessKey.
                LoadingView mLoadingView = SetPayPasswordActivity.this.mLoadingView;
                if (mLoadingView != null) {
                    mLoadingView.showRetFailed(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isAllowOpenImageVerify_v5(SetPayPasswordActivity.this.sessKey);
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call2, Throwable t, int errType) {
                LoadingView mLoadingView = SetPayPasswordActivity.this.mLoadingView;
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isAllowOpenImageVerify_v5(SetPayPasswordActivity.this.sessKey);
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        llPicCode = findViewById(R.id.ll_pic_code);
        llChangePic = findViewById(R.id.ll_change_pic);
        etPicCode = findViewById(R.id.et_pic_code);
        etVerifyCode = findViewById(R.id.et_verify_code);
        etPasswordNew = findViewById(R.id.et_password_new);
        etPasswordAgain = findViewById(R.id.et_password_again);
        ivPicCode = findViewById(R.id.iv_pic_code);
        btnNext = findViewById(R.id.btn_next);
        btnCode = findViewById(R.id.btn_code);
        tvTips = findViewById(R.id.tv_tips);
        tvChangeMobile = findViewById(R.id.tv_change_mobile);
    }

    private void bindListeners() {
        btnNext.setOnClickListener(this);
        btnCode.setOnClickListener(this);
        llChangePic.setOnClickListener(this);
        tvChangeMobile.setOnClickListener(this);
        etPicCode.addTextChangedListener(textWatcher);
        etVerifyCode.addTextChangedListener(textWatcher);
        etPasswordNew.addTextChangedListener(textWatcher);
        etPasswordAgain.addTextChangedListener(textWatcher);
        // Touching the toolbar hides the soft keyboard of whichever view has focus.
        toolbar.setOnTouchListener(hideKeyboardListener);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit in any of the four fields re-evaluates the next button.
            refreshNextButton();
        }
    };

    public View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Acts only on ACTION_DOWN and returns false, so the toolbar still receives and
            // handles the touch itself.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View view = getCurrentFocus();
                if (null != view) {
                    if (view.getWindowToken() != null) {
                        // The InputMethodManager is fetched on the first touch and then cached in
                        // the field.
                        if (inputMethodManager == null) {
                            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        }
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
            return false;
        }
    };

    private void refreshNextButton() {
        // The picture code is not part of this check, because it only gates the SMS request. For
        // example, SMS code "1234" plus both password fields filled turns the button orange even
        // when the picture field is empty.
        if (TextUtils.isEmpty(etVerifyCode.getText()) || TextUtils.isEmpty(etPasswordNew.getText()) ||
                TextUtils.isEmpty(etPasswordAgain.getText())) {
            btnNext.setBackgroundResource(R.drawable.corner_gray);
            btnNext.setEnabled(false);
        } else {
            btnNext.setBackgroundResource(R.drawable.corner_orange);
            btnNext.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_pic:
                // 更换图形验证码
                isAllowOpenImageVerify_v5(sessKey);
                etPicCode.setText("");
                break;
            case R.id.btn_code:
                // 获取验证码
                if (imgVerifyOpen == 0) {
                    // 没有图形验证码
                    sendSmsCode("");
                } else {
                    // 校验图形验证码
                    String verifyCode = etPicCode.getText().toString();
                    if (TextUtils.isEmpty(verifyCode)) {
                        Toast.makeText(mContext, "请先填写图形验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendSmsCode(verifyCode);
                }
                break;
            case R.id.btn_next:
                // 提交支付密码
                String verifyCode = etVerifyCode.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String passwordNew = etPasswordNew.getText().toString();
                String passwordAgain = etPasswordAgain.getText().toString();
                if (TextUtils.isEmpty(passwordNew) || TextUtils.isEmpty(passwordAgain)) {
                    Toast.makeText(mContext, "请填写密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!passwordNew.equals(passwordAgain)) {
                    Toast.makeText(mContext, "输入密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the character count is checked here; nothing in this method restricts which
                // characters are used.
                if (passwordNew.length() != 6) {
                    Toast.makeText(mContext, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitPayPassword(verifyCode, passwordNew);
                break;
            case R.id.tv_change_mobile:
                // Opens the phone re-verification screen; this activity stays underneath.
                startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
                break;
            default:
                break;
        }
    }

    public final void submitPayPassword(String code, String password) {
        // The dialog is reused if sendSmsCode already created it, and only its message is
        // replaced.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        // Unlike sendSmsCode, the AccountApi is obtained through ProgressDialogHelper with the
        // dialog passed in, not directly from ApiClient.
        AccountApi accountApi = ProgressDialogHelper.showDialogAndRequest(progressDialog, AccountApi.class);

        // The password is passed through UrlRouter.signWithSalt before it is sent, with the sms code.
        accountApi.setPayPassword(UrlRouter.signWithSalt(password), code).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> model) {
                // On success the user sees a toast, the caller receives result code 108 and the
                // screen closes. The other two outcomes only dismiss the dialog and keep the typed
                // input for another try.
                progressDialog.dismiss();
                Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                SetPayPasswordActivity.this.setResult(108);
                SetPayPasswordActivity.this.finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call2, Throwable t, int errType) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void sendSmsCode(String verifyCode) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            // The spinner style is set only when this method creates the dialog; a dialog first
            // created by submitPayPassword keeps the factory's style.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(getString(R.string.sending));

        ApiClient.getInstance().create(AccountApi.class).sendSmsCode(verifyCode, sessKey, 1).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> model) {
                // Only a successful send starts the resend countdown.
                updateCodeButtonState(STATE_COUNTDOWN);
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                // A non-success reply reloads the captcha and clears the picture field, so the
                // user must type a fresh answer before retrying.
                isAllowOpenImageVerify_v5(sessKey);
                etPicCode.setText("");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call2, Throwable t, int errType) {
                // A transport failure only shows a toast; the captcha and the button state are
                // left unchanged.
                Toast.makeText(mContext, getString(R.string.http_request_failed),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // Here the dialog is dismissed in onAfter, whereas submitPayPassword dismisses it
                // in each result branch.
                progressDialog.dismiss();
            }
        });
    }

    // 刷新验证码按钮状态
    private void updateCodeButtonState(int state) {
        // While a countdown runs, every state change is ignored, including a second
        // STATE_COUNTDOWN, so two timers never run at once. onFinish nulls the timer before asking
        // for STATE_ENABLED so that call gets through.
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_DISABLED:
                btnCode.setBackgroundResource(R.drawable.corner_ddd_hollow);
                btnCode.setTextColor(getResources().getColor(R.color.color_999999));
                btnCode.setClickable(false);
                btnCode.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_ENABLED:
                btnCode.setBackgroundResource(R.drawable.corner_orange_hollow);
                btnCode.setTextColor(getResources().getColor(R.color.color_ff6633));
                btnCode.setClickable(true);
                btnCode.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_COUNTDOWN:
                btnCode.setBackgroundResource(R.drawable.corner_ddd_hollow);
                btnCode.setTextColor(getResources().getColor(R.color.color_999999));
                btnCode.setClickable(false);
                // Shows the full 90 right away, before the first tick replaces the text.
                btnCode.setText(String.format("%dS后重新获取", COUNTDOWN_SECONDS));
                startCountDown();
                break;
            default:
                break;
        }
    }

    private void startCountDown() {
        // Created after the button text is set, and started immediately; the reference is kept so
        // the guard and onDestroy can see it.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: with 89400 ms left the button reads 89S.
                btnCode.setText(String.format("%dS后重新获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Must be cleared before the next line, or the guard in updateCodeButtonState
                // would drop the STATE_ENABLED request.
                countDownTimer = null;
                updateCodeButtonState(STATE_ENABLED);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating btnCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so after returning from BindPhoneActivity the phone check is
        // repeated. With no user data nothing happens, and with an empty phone the same dialog
        // instance is shown again.
        UserDataEntity userInfo = UserManager.getInstance().getUserDataEntity();
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getPhone())) {
                if (bindPhoneDialog == null) {
                    bindPhoneDialog = new Custom2btnDialog(mContext);
                }
                bindPhoneDialog.showInfo("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                // Listeners are set again on each resume. Binding dismisses the dialog and opens
                // the bind screen, while cancel dismisses it and closes this screen.
                bindPhoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindPhoneDialog.dismiss();
                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                        startActivity(intent);
                    }
                });
                bindPhoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindPhoneDialog.dismiss();
                        finish();
                    }
                });
            } else {
                // The bound phone goes through StringUtils.formatPhone before it is shown in the
                // tip.
                tvTips.setText("为保障您的支付安全，我们将会发送验证码至您绑定的手机 " + StringUtils.formatPhone(userInfo.getPhone()));
            }
        }
    }

    private void setChangeMobileHints() {
        // Overrides the layout's texts for the change-mobile link and the SMS code hint at
        // runtime.
        tvChangeMobile.setText("更换手机号");
        etVerifyCode.setHint("请输入短信中的验证码");
    }
}
