/*
 * Drives the registration step where the user enters the SMS code sent to a phone number. It reads
 * the number from the launching intent, runs a 90-second countdown on tv_time, and submits or
 * re-requests the code through UserAccountApi. The countdown's state lives in countDownTimer,
 * which updateCountDownView uses as a guard so that only one timer runs. onFinish clears it and
 * turns tv_time into a clickable resend link, and a successful resend starts the countdown again.
 * A correct code either registers the account directly through RegisterManager or passes the
 * number on to RegistUserInfoActivity, depending on RegisterManager's account type.
 */
package com.zallalix.forum.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.util.ActivityStack;
import com.zallalix.forum.util.RegisterManager;
import com.zallalix.forum.wedgit.WarningView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import com.zallalix.forum.wedgit.dialog.OneButtonDialog;

import callback.ApiCallback;

import java.util.HashMap;
import java.util.Map;

import network.ApiClient;

import api.login.UserAccountApi;

import retrofit2.Call;

import app.model2.CaptchaRefreshEvent;

import event.BindSuccessEvent;

/**
 * 第二步(注册)
 */
public class RegistFillCodeActivity extends BaseActivity {

    /**
     * Countdown length in seconds; startCountDown turns it into 90 × 1000L = 90000 ms, ticking
     * every 1000 ms.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    /**
     * State ids passed to updateCountDownView: RESEND makes tv_time a clickable resend link, and
     * COUNTING disables it and starts the timer.
     */
    public static final int CODE_STATE_RESEND = 2;
    public static final int CODE_STATE_COUNTING = 3;

    @BindView(R.id.et_sms_code)
    EditText et_sms_code;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.regist_commit)
    VariableStateButton regist_commit;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.tv_phone)
    TextView tv_phone;//手机号

    /**
     * Non-null exactly while a countdown runs: startCountDown sets it, onFinish clears it, and
     * updateCountDownView ignores every state change while it is set.
     */
    public CountDownTimer countDownTimer;
    /**
     * Created once in initView and reused by every showBackConfirm call, so showBackConfirm
     * depends on initView having run.
     */
    public Custom2btnDialog backDialog;
    /**
     * Read from the intent extra "regist_phone" and sent with both the resend and the check
     * requests; it is null if the extra is missing.
     */
    public String phone;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // initView then uses those views and starts the countdown on tv_time.
        setContentView(R.layout.activity_regist_fill_code);
        setSlideBack();
        ButterKnife.bind(this);
        initView();
        readPhoneFromIntent();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * 发送短信验证码界面初始化
     */
    private void initView() {
        // Starts the first countdown straight away: countDownTimer is still null here, so the
        // guard in updateCountDownView lets COUNTING through.
        updateCountDownView(CODE_STATE_COUNTING);//等待验证码
        if (RegisterManager.INSTANCE.isAccountTypeTwo()) {
            regist_commit.setText("注册");
        }
        //完成按钮输入侦听
        regist_commit.setClickable(false);//不可点击状态
        regist_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//输入中

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_sms_code.getText().toString().trim().length() == 6) {
                    regist_commit.setClickable(true);
                } else {
                    regist_commit.setClickable(false);
                }
            }
        });

        backDialog = new Custom2btnDialog(this);
        //editext监听
        et_sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty input makes the commit button clickable, and clearing the field
                // makes it unclickable again.
                if (s.toString().length() > 0) {
                    regist_commit.setClickable(true);//可点击状态
                } else {
                    regist_commit.setClickable(false);//不可点击状态
                }
            }
        });
    }

    private void startCountDown() {
        // Counts down from 90000 ms in 1000 ms steps; each tick shows the whole seconds left by
        // integer division, so 45500 ms left shows "(45)".
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_time.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Cleared before the state change; otherwise the guard in updateCountDownView
                // would still see a running timer and skip switching tv_time to the resend link.
                countDownTimer = null;
                updateCountDownView(CODE_STATE_RESEND);
            }
        }.start();
    }

    /**
     * Left empty so the system back key does nothing; the page closes through the back
     * confirmation dialog or when the code step completes.
     */
    @Override
    public void onBackPressed() {
    }

    private void readPhoneFromIntent() {
        try {
            // getStringExtra returns null when the extra is absent, which leaves phone null for
            // the requests that send it.
            phone = getIntent().getStringExtra("regist_phone");
            tv_phone.setText(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.regist_commit, R.id.rl_finish, R.id.tv_time})
    public void onClick(View view) {
        // The three ids match the views that the binding class wires to this method; any other id
        // takes no action.
        switch (view.getId()) {
            case R.id.regist_commit:
                submitVerifyCode();
                break;
            case R.id.rl_finish:
                showBackConfirm();
                break;
            // Only reachable once tv_time is clickable again after the countdown ends; this
            // sends a new code, and the countdown restarts once the site has sent it.
            case R.id.tv_time:
                resendCode();
                break;
        }
    }

    /**
     * 重新获取验证码
     */
    private void resendCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", 0);
        // On success the countdown restarts, and a reply routed to onOtherRet shows the server's
        // text as a toast; a failed call changes nothing, so tv_time stays a resend link the user
        // can tap again.
        ApiClient.getInstance().create(UserAccountApi.class)
                .sendVerifyCode(params)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                    }

                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // countDownTimer is null here because the previous countdown has finished,
                        // so this call starts a fresh 90-second count.
                        updateCountDownView(CODE_STATE_COUNTING);
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {
                        Toast.makeText(mContext, data.getText(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 提交验证码请求
     */
    public final void submitVerifyCode() {
        // Sends the field text as typed, without trimming; the ret value in the reply decides what
        // happens next.
        String verifyCode = et_sms_code.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        ApiClient.getInstance().create(UserAccountApi.class)
                .checkVerifyCode(params)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                    }

                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        try {
                            //验证码正确,跳转到填写信息界面
                            int ret = data.getRet();
                            // Any ret other than 0 and 10004 takes no action on this page.
                            if (ret == 0) {
                                // For account type two, the account is registered here from the
                                // phone number alone; otherwise the user moves on to fill in
                                // profile details.
                                if (RegisterManager.INSTANCE.isAccountTypeTwo()) {
                                    RegisterManager.INSTANCE.registerByPhone(mContext, phone, new RegisterManager.RegisterListener() {
                                        @Override
                                        public void onSuccess() {
                                            // On success this page closes and BindSuccessEvent is
                                            // posted on DefaultBus; on failure the page stays open
                                            // and shows the message as a toast.
                                            finish();
                                            DefaultBus.post(new BindSuccessEvent());
                                        }

                                        @Override
                                        public void onFailure(@NonNull String message) {
                                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else {
                                    Bundle bundle = new Bundle();
                                    // RegistUserInfoActivity receives the number under
                                    // "regist_key_phone_number", a different key from the
                                    // "regist_phone" that this page read.
                                    bundle.putString("regist_key_phone_number", phone);
                                    Intent intent = new Intent(mContext, RegistUserInfoActivity.class);
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                    // Finishing after starting the next page takes this one off
                                    // the back stack, so pressing back on the info page does not
                                    // return here.
                                    finish();
                                }
                            } else if (ret == 10004) {
                                //验证码已失效，提示重新获取
                                OneButtonDialog dialog = new OneButtonDialog(mContext);
                                dialog.setContent("", "验证码已失效，请返回重新获取", "返回去获取");
                                // The OK button dismisses the dialog, posts CaptchaRefreshEvent on
                                // MyApplication's bus, then closes this page.
                                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        MyApplication.getBus().post(new CaptchaRefreshEvent());
                                        finish();
                                    }
                                });

                            }
                        } catch (Exception e) {
                            // Exceptions thrown while the reply is handled are only printed, so
                            // the page stays as it was.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this page with the shared ActivityStack; onDestroy removes it again.
        ActivityStack.getSharedInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so that its onTick and onFinish do not touch the views of a
        // destroyed page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ActivityStack.getSharedInstance().removeActivity(this);
    }

    /**
     * 显示返回确认弹出框
     */
    public final void showBackConfirm() {
        // Listeners are set again on the single backDialog each time: the 返回 (confirm) button
        // finishes the page, and 等待 (cancel) only dismisses the dialog.
        backDialog.showInfo(getResources().getString(R.string.back_sms), "返回", "等待");
        backDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                backDialog.dismiss();
            }
        });
        backDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backDialog.dismiss();
            }
        });
    }

    /**
     * 更新验证码发送状态视图
     *
     * @param stateChangeID 状态标识
     */
    private void updateCountDownView(int stateChangeID) {
        // While a countdown runs, every call returns here, so COUNTING never starts a second timer
        // and RESEND takes effect only after onFinish has cleared the field.
        if (countDownTimer != null) {
            return;
        }
        switch (stateChangeID) {
            case CODE_STATE_RESEND:
                tv_time.setClickable(true);
                tv_time.setEnabled(true);
                tv_time.setTextColor(getResources().getColor(R.color.color_507daf));
                tv_time.setText("重获验证码");
                break;
            case CODE_STATE_COUNTING:
                tv_time.setClickable(false);
                tv_time.setEnabled(false);
                tv_time.setTextColor(getResources().getColor(R.color.color_507daf));
                // Shows the full 90 seconds at once, before the timer's first tick replaces it.
                tv_time.setText("(" + COUNTDOWN_SECONDS + ")");
                startCountDown();//开始计时
                break;
        }
    }
}
