/*
 * Runs a screen where a logged-in user binds a mobile number to the account, or replaces the
 * current one, using an SMS code and, when the server turns it on, an image captcha. The screen
 * waits for base settings. When they arrive it loads the stored phone, sets up the country-prefix
 * row, input watchers and titles, and requests the captcha configuration. The send button leads
 * through the two sendSmsCode variants to requestSmsCode, which starts a 90-second countdown on
 * success. The bind button leads through validateAndBind and checkBindStatus, then either to
 * bindPhoneNumber or to BindExceptionActivity. verifyMode, sessKey, boundPhone, countDownTimer and
 * bindResult carry state between these asynchronous callbacks, and finish() reports the outcome on
 * the bus when the screen was opened from a web page.
 */
package com.zallalix.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import user.UserManager;

import app.api.UserApi;

import app.dialog.ProgressDialogFactory;
import app.entity.EmptyBeanE;

import callback.ApiCallback;

import collection.HashMapFactory;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.EditTextUtil;
import com.zallalix.forum.activity.Forum.EditTextUtils;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.login.BindExceptionActivity;
import com.zallalix.forum.activity.login.SelectCountryActivity;
import com.zallalix.forum.entity.login.CountryDetailEntity;
import com.zallalix.forum.entity.login.v5_0.BindInfoEntity;
import com.zallalix.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.PhoneUtils;
import com.zallalix.forum.wedgit.BindPhoneDialog;
import com.cyrofen.base.apiservice.InitService;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.cyrofen.base.entity.user.FindPwdEntity;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.wedgit.LoadingView;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import database.DaoSessionManager;

import network.ApiClient;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Clicks arrive in onClick two ways: btn_bind, btn_finish and btn_send_sms are bound by
 * annotation, while ll_manager and tv_national get the listener by hand. Setup waits for
 * onBaseSettingReceived, because the views' behaviour depends on the base settings.
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, BaseSettingObserver {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone_title)
    TextView tv_phone_title;//手机登录 区号标记
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.btn_bind)
    Button btn_bind;
    @BindView(R.id.tv_national)
    TextView tv_national;
    @BindView(R.id.ll_national)
    LinearLayout ll_national;
    @BindView(R.id.divider_sms_code)
    View divider_sms_code;
    @BindView(R.id.edit_sms_code)
    TextView edit_sms_code;
    @BindView(R.id.btn_send_sms)
    Button btn_send_sms;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_manager)
    LinearLayout ll_manager;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.edit_check)
    EditText edit_check;//图片验证码
    @BindView(R.id.img_check)
    ImageView img_check;//图片
    @BindView(R.id.ll_change_pic)
    LinearLayout ll_change_pic; //刷新验证码
    @BindView(R.id.ll_pic_code)
    LinearLayout ll_pic_code;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.divider_phone)
    View divider_phone;//手机号底部线
    @BindView(R.id.divider_national)
    View divider_national;//国家码底部线
    @BindView(R.id.divider_pic_code)
    View divider_pic_code;//图形验证码底部线
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;//验证码标题

    /**
     * Starts empty and is replaced by the sessKey in every successful captcha response. It is sent
     * with each SMS request and each captcha refresh, so the server can tie the typed captcha to
     * the image shown.
     */
    public String sessKey = "";
    public BindPhoneDialog dialog;
    /**
     * Set only from the captcha response; the click and bind-button logic branch on 0 and 1 only.
     */
    public int verifyMode = 0;//图片验证码 0关1开
    /**
     * Stays null until the isBindPhone response arrives, so a bind tapped before then is sent as
     * type 1.
     */
    public String boundPhone;
    /**
     * Read from the "webview_bind_phone" extra; when true, finish() posts a
     * QfH5_JumpBindMobileEvent carrying functionName and tag.
     */
    public boolean webviewBindPhone = false;
    /**
     * Taken from the intent, echoed back in the finish event and passed on to
     * BindExceptionActivity; it may be null.
     */
    public String functionName;
    public String tag;
    public boolean openNational = false;//当前是否已经开启国际化
    /**
     * Created once in init. checkBindStatus and requestSmsCode show it, and their callbacks
     * dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * Non-null exactly while a countdown runs. setSendSmsButtonState ignores every state change
     * while it is set, so typing cannot re-enable the button mid-countdown.
     */
    public CountDownTimer countDownTimer;
    public static final int STATE_DEFAULT = 1;//默认状态
    public static final int STATE_ENABLED = 2;//可点击
    public static final int STATE_COUNTDOWN = 3;//计数状态
    public static final int PHONE_LENGTH = 11;
    /**
     * Multiplied by 1000 in startSmsCountdown: 90 gives a 90,000 ms timer with a 1,000 ms tick.
     */
    public static final int COUNTDOWN_SECONDS = 90;//倒计时时间
    //绑定结果 0绑定失败，1绑定成功
    public int bindResult = 0;
    /**
     * True only when the screen was opened by an ACTION_VIEW intent as the root of its task; back
     * then goes to the main screen instead of closing the task.
     */
    public boolean launchedAsViewTask = false;

    @Override
    public void setAppTheme() {

    }

    /**
     * Called from onBaseSettingReceived on success, not from init, so the watchers and focus
     * listeners exist only after settings have loaded.
     */
    private void initView() {
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-digit character only triggers a toast; the text is kept and the watcher's
                // other steps still run.
                if (!DigitsUtils.isDigits(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bind button depends on the phone, the SMS code and the captcha, so it is
                // re-evaluated whenever the phone text changes.
                updateBindButtonState();
                // In both modes the send button is enabled whenever the phone field is non-empty.
                // The captcha's presence is checked only when the button is clicked.
                if (verifyMode == 0) {//是否开启verifyMode图片验证码 0未开启
                    if (!StringUtils.isEmpty(s.toString())) {
                        setSendSmsButtonState(STATE_ENABLED);//2可点击
                    } else {
                        setSendSmsButtonState(STATE_DEFAULT);//1默认
                    }
                } else {//是否开启verifyMode图片验证码 1开启
                    if (!StringUtils.isEmpty(s.toString())) {//手机号非空
                        setSendSmsButtonState(STATE_ENABLED);//2可点击
                    } else {//手机号为空
                        setSendSmsButtonState(STATE_DEFAULT);//1默认
                    }
                }
            }
        });

        edit_sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence seq, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence seq, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing or clearing the SMS code can flip the bind button, for example enabling
                // it once a code is entered next to a filled phone field.
                updateBindButtonState();
            }
        });

        // ll_manager is not in the @OnClick list, so it needs this listener to reach onClick.
        ll_manager.setOnClickListener(this);

        // Each field highlights its own divider line through onFocusChange.
        edit_phone.setOnFocusChangeListener(this);
        edit_check.setOnFocusChangeListener(this);
        edit_sms_code.setOnFocusChangeListener(this);

        // Puts the send button in its grey default look; if a countdown is already running,
        // nothing changes.
        setSendSmsButtonState(STATE_DEFAULT);//1默认
    }


    @Override
    @OnClick({R.id.btn_bind, R.id.btn_finish, R.id.btn_send_sms})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_manager://联系管理员
                openChatWithManager();
                break;
            case R.id.btn_finish:
                onBackPressed();
                break;
            case R.id.btn_bind://绑定
                // Resets to failure before each attempt; only a ret 0 from changeMobile sets it to
                // 1.
                bindResult = 0;
                validateAndBind();
                break;
            case R.id.tv_national:
                // The chosen country is applied in onEvent when a CountryDetailEntity arrives on
                // the bus registered in init.
                Intent local = new Intent(this, SelectCountryActivity.class);
                startActivity(local);
                break;
            case R.id.btn_send_sms://获取短信验证码
                if (TextUtils.isEmpty(edit_phone.getText())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With the image check on, an empty captcha stops the request here. A verifyMode
                // other than 0 or 1 matches neither branch, so nothing is sent.
                if (verifyMode == 1) {//是否开启verifyMode图片验证码
                    if (TextUtils.isEmpty(edit_check.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendSmsCodeWithImageCheck();//点击发送验证码 倒计时
                } else if (verifyMode == 0) {
                    sendSmsCode();//点击发送验证码 倒计时
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bindphone);
        ButterKnife.bind(this);
        // Registered first so onEvent can receive country choices; onDestroy unregisters it.
        MyApplication.getBus().register(this);

        toolbar.setContentInsetsAbsolute(0, 0);
        setSlideBack();

        webviewBindPhone = getIntent().getBooleanExtra("webview_bind_phone", false);
        functionName = getIntent().getStringExtra("functionName");
        tag = getIntent().getStringExtra("tag");

        // Built once and reused by both network flows, with the "sending" message.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }

        // A logged-out user sees a failed view with code 1122 whose tap opens login, and setup
        // stops before settings registration. onResume later finds that failed view and a
        // logged-in user, and registers then.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                mLoadingView.showFailed(1122);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent loginIntent = new Intent(mContext, LoginActivity.class);
                        startActivity(loginIntent);
                    }
                });
                return;
            }
        }

        // Only an ACTION_VIEW launch that is the first screen in its task changes the back
        // behaviour.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            if (isTaskRoot()) { // 是第一个页面
                launchedAsViewTask = true;
            } else {
                launchedAsViewTask = false;
                // 非第一个页面，不进行特殊处理，finish()时就是普通的finish行为
            }
        }

        // Registration leads to onBaseSettingReceived, where the rest of setup runs; getTip runs
        // on its own and only fills tv_tip.
        BaseSettingUtils.getInstance().register(this);
        getTip(this);
    }


    @Override
    public void onBackPressed() {
        // 处理 ACTION_VIEW 方式跳入App
        if (launchedAsViewTask) {
            // finishAndGoToMain is used for the ACTION_VIEW root case, so the user is not dropped
            // out of the app.
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // The web-page event is posted after the activity finishes, on every path that calls
        // finish(), including the hand-off to BindExceptionActivity, where bindResult is still 0.
        super.finish();
        LogUtils.e("BindPhoneActivity", "finish");
        if (webviewBindPhone) {
            QfH5_JumpBindMobileEvent mEvent = new QfH5_JumpBindMobileEvent(tag);
            // bindResult 1 reports success and 0 reports failure; any other value leaves the flag
            // unset.
            if (bindResult == 1) {
                mEvent.setBindSuccess(true);
            } else if (bindResult == 0) {
                mEvent.setBindSuccess(false);
            }
            // Concatenation turns a null functionName into the string "null" rather than passing
            // null.
            mEvent.setFunctionName(functionName + "");
            MyApplication.getBus().post(mEvent);
        }
    }

    /**
     * 启动和刷新倒计时
     */
    public final void startSmsCountdown() {
        // Each tick shows whole seconds left by integer division: 45,600 ms remaining displays
        // "45秒后重获".
        countDownTimer = new CountDownTimer((COUNTDOWN_SECONDS * 1000), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_send_sms.setText(String.format("%d秒后重获", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Must be cleared before setSendSmsButtonState, which would otherwise return early
                // and leave the button showing the last count.
                countDownTimer = null;
                setSendSmsButtonState(STATE_ENABLED);
            }
        };
        countDownTimer.start();
    }

    /**
     * 开始获取图片验证码 verifyMode(是否开启使用图片验证码 0未开启，1开启)
     */
    public final void loadImageCheckCode() {
        // Passes the current sessKey, which is empty on the first call and the server-issued key
        // afterwards.
        getAllowImageCheck_v5(sessKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes setup when the user comes back logged in after the failed view sent them to
        // login: shows loading and registers for settings again.
        if (mLoadingView != null && mLoadingView.isFailedShowing() && UserManager.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().register(this);
        }
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccessful) {
        if (isSuccessful) {
            // Only onSuc acts; if this request fails, boundPhone stays null and a later bind is
            // sent as type 1.
            ApiClient.getInstance().create(UserService.class).isBindPhone(0)
                    .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<UserDataEntity> data) {
                            String phoneSave = data.getData().getPhone();
                            UserManager.getInstance().setPhone(phoneSave);
                            // boundPhone is read here so validateAndBind can tell a first bind
                            // from a change.
                            boundPhone = UserManager.getInstance().getPhone();
                        }

                        @Override
                        public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {

                        }

                        @Override
                        public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int ret) {

                        }

                        @Override
                        public void onAfter() {
                        }
                    });

            //是否开启国际化
            if (BaseSettingUtils.getInstance().getOpenNational() > 0) {
                openNational = true;
                ll_national.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tv_national.setText(BaseSettingUtils.getInstance().getDefaultNationalCountry());
                tv_phone_title.setText(BaseSettingUtils.getInstance().getDefaultNationalPrefix());//当前区号
                tv_national.setOnClickListener(this);
                divider_national.setVisibility(View.VISIBLE);
            } else {
                divider_national.setVisibility(View.GONE);
            }

            // The phone length limit depends on the prefix; onEvent replaces this filter when
            // another country is chosen.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(PhoneUtils.getMaxLength(BaseSettingUtils.getInstance().getDefaultNationalPrefix()));
            edit_phone.setFilters(filters);

            // Order matters: initView installs the watchers, loadImageCheckCode fetches verifyMode
            // and sessKey, and initTitles overwrites tv_phone_title only when international mode
            // is off, so the prefix set above survives when it is on.
            initView();

            loadImageCheckCode();//开始获取图片验证码
            initTitles();
        } else {
            // On a settings failure the view shows code 9998, and tapping it registers again,
            // which repeats this callback.
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().register(BindPhoneActivity.this);
                    }
                });
            }
        }
    }

    /**
     * 更新绑定按钮的状态
     */
    public final void updateBindButtonState() {
        // Enabled only when phone and SMS code are both non-empty and, in image mode, the trimmed
        // captcha is too. For example, a captcha of "  " with verifyMode 1 keeps the button
        // disabled.
        if (!TextUtils.isEmpty(edit_phone.getText()) && !TextUtils.isEmpty(edit_sms_code.getText())) {
            if (verifyMode == 1) {//是否开启verifyMode图片验证码 1开启
                if (!TextUtils.isEmpty(edit_check.getText().toString().trim())) {//图片验证码非空
                    btn_bind.setClickable(true);//绑定按钮可用
                    btn_bind.setEnabled(true);
                } else {
                    btn_bind.setEnabled(false);
                    btn_bind.setClickable(false);//验证码为空  绑定按钮不可用
                }
            } else {
                btn_bind.setEnabled(true);
                btn_bind.setClickable(true);
            }
        } else {
            btn_bind.setEnabled(false);
            btn_bind.setClickable(false);
        }
    }

    /**
     * 校验
     */
    public final void validateAndBind() {

        //没有登录
        if (!UserManager.getInstance().isLogin()) {
            Intent loginIntent = new Intent(BindPhoneActivity.this, LoginActivity.class);
            startActivity(loginIntent);
            return;
        }

        // tv_phone_title holds the dialling prefix when international mode is on, and the "请输入…"
        // title otherwise; that second value is not used for validation.
        String telNumber = edit_phone.getText().toString();
        String country = tv_national.getText().toString();
        String code = tv_phone_title.getText().toString();
        String phoneCode = edit_sms_code.getText().toString();
        int type;
        // boundPhone is filled in only by the isBindPhone response in onBaseSettingReceived. An
        // empty phone means a first bind (type 1); otherwise the number is being changed (type 3).
        if (TextUtils.isEmpty(boundPhone)) {
            type = 1;//首次绑定
        } else {
            type = 3;//换绑
        }
        // Only the emptiness check trims; the validators and the request get the number as typed.
        if (StringUtils.isEmpty(telNumber.trim())) {
            Toast.makeText(mContext, R.string.input_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        //是否开启国际化
        if (openNational) {
            // In international mode the shown prefix is validated; otherwise
            // PhoneUtils.DEFAULT_PREFIX is used.
            if (!PhoneUtils.isValidPhone(code, telNumber)) {
                Toast.makeText(mContext, R.string.mobile_num_no_full, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, telNumber)) {
                Toast.makeText(mContext, R.string.mobile_num_no_full, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (StringUtils.isEmpty(phoneCode)) {
            Toast.makeText(mContext, R.string.input_sms_code, Toast.LENGTH_SHORT).show();
            return;
        }
        // With international mode on, the prefix "+44" and the number "7700900123" become "+44
        // 7700900123", the same "prefix space number" form sendSmsCode sends.
        String formatTel = telNumber;
        if (openNational) {
            formatTel = code + " " + telNumber;
        }
        checkBindStatus(phoneCode, type, formatTel, country, code);
    }

    /**
     * 绑定手机号码
     */
    public final void bindPhoneNumber(final String code, int type, final String phone, final String country, final String intelcode) {
        // The request carries the SMS code, the bind type (1 first bind, 3 change) and the
        // formatted phone.
        HashMap<String, Object> params = HashMapFactory.create("code", code);
        params.put("type", type);
        params.put("phone", phone);
        ApiClient.getInstance().create(UserApi.class).changeMobile(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 changes anything. The local user record gets the new phone and, in
                // international mode, the country and prefix, or empty strings otherwise; it is
                // then saved to the database.
                if (data.getRet() == 0) {
                    UserDataEntity userDataEntitys = UserManager.getInstance().getUserDataEntity();
                    userDataEntitys.setPhone(phone + "");
                    //是否开启国际化
                    if (openNational) {
                        userDataEntitys.setCountry(country + "");
                        userDataEntitys.setIntelcode(intelcode + "");
                    } else {
                        userDataEntitys.setCountry("");
                        userDataEntitys.setIntelcode("");
                    }
                    DaoSessionManager.getInstance().update(userDataEntitys);
                    // After the record is saved, cached user info and cookies are cleared and
                    // EmptyBeanE(0) is posted, so other screens can reload.
                    BaseSettingUtils.getInstance().clearUserInfo();
                    SystemCookieUtil.removeCookie();
                    MyApplication.getBus().post(new EmptyBeanE(0));
                    Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                    // Must be set before finish(), which reads it to report success; result 109
                    // goes to the caller.
                    bindResult = 1;
                    BindPhoneActivity.this.setResult(109);
                    finish();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {
            }

            @Override
            public void onAfter() {
                // Closes the dialog that checkBindStatus opened and kept open across both chained
                // requests.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 检查绑定状态
     */
    public final void checkBindStatus(final String phoneCode, final int type, final String phone, final String country, final String code) {
        // Pre-check with the phone and SMS code. A user_id of 0 in the response goes straight to
        // bindPhoneNumber; any other value hands the whole context to BindExceptionActivity.
        progressDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("phone_code", phoneCode);
        ApiClient.getInstance().create(UserApi.class).changePlatformPre(map).enqueue(new ApiCallback<BaseEntity<BindInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<BindInfoEntity> userData) {
                if (userData.getData().getUser_id() == 0) {
                    // The dialog stays up here; bindPhoneNumber's onAfter dismisses it.
                    bindPhoneNumber(phoneCode, type, phone, country, code);
                } else {
                    // Every input the next screen needs to continue is copied onto the response
                    // entity before the hand-off.
                    progressDialog.dismiss();
                    BindInfoEntity bindInfoEntity = userData.getData();
                    bindInfoEntity.setPhone(phone);
                    bindInfoEntity.setPhone_code(phoneCode);
                    bindInfoEntity.setBindType(type);
                    //1.是否开启国际化
                    bindInfoEntity.setOpen_national(openNational);
                    //2.国家
                    bindInfoEntity.setCountry(country);
                    //3.手机区号
                    bindInfoEntity.setPhonePrefix(code);
                    //4.是否webview中绑定手机号
                    bindInfoEntity.setWebview_bind_phone(webviewBindPhone);
                    //5.回调给H5绑定是否成功
                    bindInfoEntity.setFunctionName(functionName);
                    //6.用于标记h5
                    bindInfoEntity.setTag(tag);

                    Intent intent = new Intent(mContext, BindExceptionActivity.class);
                    intent.putExtra("beanData", bindInfoEntity);
                    startActivity(intent);
                    // Closing here runs finish(), which posts a failure event to the web page if
                    // webviewBindPhone is set, because bindResult is still 0.
                    finish();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> data, int ret) {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int ret) {
                progressDialog.dismiss();
            }

            // Left empty on purpose: dismissing here would close the dialog while the chained bind
            // request is still running. The other branches dismiss it themselves.
            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * type = 4，不带图片验证码类型
     */
    public final void sendSmsCode() {
        String editString = tv_phone_title.getText().toString();
        String phoneCheck = edit_check.getText().toString();
        String telNumber;
        // This test needs the setting to equal 1, while onBaseSettingReceived treats any positive
        // value as international.
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            // Produces "prefix number" from the trimmed texts, matching what validateAndBind later
            // sends as the phone.
            telNumber = tv_phone_title.getText().toString().trim() + " " + edit_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(editString, edit_phone.getText().toString())) {
                Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            telNumber = EditTextUtil.trimmedText(edit_phone);
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, telNumber)) {
                Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Type 4 is the SMS purpose code used for both variants.
        requestSmsCode(telNumber, phoneCheck, 4, false);
    }

    /**
     * type = 4，带图片验证码类型
     */
    public final void sendSmsCodeWithImageCheck() {
        String editString = tv_phone_title.getText().toString();
        String phoneCheck = edit_check.getText().toString();
        String telNumber;
        if (BaseSettingUtils.getInstance().getOpenNational() == 1) {
            telNumber = tv_phone_title.getText().toString().trim() + " " + edit_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(editString, edit_phone.getText().toString())) {
                Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            telNumber = EditTextUtil.trimmedText(edit_phone);
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_PREFIX, telNumber)) {
                Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        requestSmsCode(telNumber, phoneCheck, 4, true);
    }


    /**
     * Sends the phone, captcha text, purpose type, sessKey and a fixed ver of 2.
     */
    public final void requestSmsCode(String phoneNum, String phoneCheck, final int type, final boolean isImageCheck) {
        progressDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("code", phoneCheck);
        map.put("type", type);
        map.put("sessKey", sessKey);
        map.put("ver", 2);
        ApiClient.getInstance().create(UserApi.class).sendVerifyCode(map).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Success switches the button to the countdown, which blocks further sends for 90
                // seconds.
                if (data.getRet() == 0) {
                    setSendSmsButtonState(STATE_COUNTDOWN);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                String msg = data.getText();//错误提示信息
                // For any ret except 1009, image mode gets a fresh captcha with its field cleared,
                // and the send button is enabled again. With 1009 both stay as they are.
                if (ret != 1009) {
                    if (isImageCheck) {//带图片验证码
                        getAllowImageCheck_v5(sessKey);
                        edit_check.setText("");
                    }
                    setSendSmsButtonState(STATE_ENABLED);//可以点击
                }
            }

            // A transport failure leaves the button as it is; onAfter still closes the dialog.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 设置获取验证码按钮的状态，倒计时进行中时不改变
     */
    public final void setSendSmsButtonState(int newState) {
        // While a countdown runs, every requested state is dropped, including STATE_COUNTDOWN, so
        // only one timer runs at a time.
        if (countDownTimer != null) {
            return;
        }
        switch (newState) {
            case STATE_DEFAULT:
                btn_send_sms.setClickable(true);
                btn_send_sms.setTextColor(getResources().getColor(R.color.color_666666));
                btn_send_sms.setText("获取验证码");
                break;
            case STATE_ENABLED://可以点击
                btn_send_sms.setClickable(true);
                btn_send_sms.setTextColor(getResources().getColor(R.color.color_507daf));
                btn_send_sms.setText("获取验证码");
                break;

            // The first label is set to the full 90 seconds at once, before the timer's first
            // tick.
            case STATE_COUNTDOWN:
                btn_send_sms.setClickable(false);
                btn_send_sms.setTextColor(getResources().getColor(R.color.color_666666));
                btn_send_sms.setText(String.format("%d秒后重获", COUNTDOWN_SECONDS));
                startSmsCountdown();
                break;

            default:
                break;
        }
    }

    /**
     * 修改UI的标题
     */
    public final void initTitles() {
        // The labels are built from resources, so "绑定" plus R.string.verify_phone makes the screen
        // title.
        tvTitle.setText(String.format("绑定%s", getString(R.string.verify_phone)));
        if (!openNational) {
            tv_phone_title.setText(String.format("请输入%s", getString(R.string.verify_phone)));
        }
        tvVerifyCode.setText(String.format("%s验证码", getString(R.string.sms)));
        tvManager.setText(R.string.phone_can_not_receive_code);
        edit_phone.setHint("请输入手机号码");
        // TYPE_CLASS_PHONE opens the phone keypad. Non-digits can still be entered, which the
        // phone watcher warns about.
        edit_phone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.edit_phone:
                if (hasFocus) {
                    divider_phone.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    divider_phone.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.edit_sms_code:
                if (hasFocus) {
                    divider_sms_code.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    divider_sms_code.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.edit_check:
                if (hasFocus) {
                    divider_pic_code.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    divider_pic_code.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
        }
    }

    /**
     * 联系管理员
     */
    public final void openChatWithManager() {

        // Fast repeat taps are ignored, so only one chat screen opens.
        if (ClickUtils.isFastClick()) {
            return;
        }
        //没有登录
        if (!UserManager.getInstance().isLogin()) {
            Intent loginIntent = new Intent(BindPhoneActivity.this, LoginActivity.class);
            startActivity(loginIntent);
            return;
        }
        // A missing admin uid (0 or less) means the settings lack one, and a toast is shown
        // instead of opening chat.
        int managerUid = BaseSettingUtils.getInstance().getAdminUid();
        if (managerUid > 0) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", String.valueOf(managerUid));
            intent.putExtra("nickname", BaseSettingUtils.getInstance().getAdminUsername());
            intent.putExtra("headimagename", BaseSettingUtils.getInstance().getAdminIcon());
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "数据初始化失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 国际化选择
     */
    public void onEvent(CountryDetailEntity areaEntity) {
        if (areaEntity != null) {
            tv_national.setText(areaEntity.getCountry());
            String mobilePrefix = areaEntity.getMobile_prefix();
            tv_phone_title.setText(mobilePrefix);

            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(PhoneUtils.getMaxLength(areaEntity.getMobile_prefix()));
            edit_phone.setFilters(filters);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching views after destroy.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Shows the server's login tip as HTML when there is one. The later LinkMovementMethod call
     * replaces the scrolling one, so links in the tip can be tapped.
     */
    public void getTip(final Context context) {
        ApiClient.getInstance().create(InitService.class).findPwd()
                .enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {

                    @Override
                    public void onSuc(final BaseEntity<FindPwdEntity> data) {
                        if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {
                            tv_tip.setVisibility(View.VISIBLE);
                            tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                            tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip()));
                        } else {
                            // INVISIBLE keeps the tip's layout space when there is no text.
                            tv_tip.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<FindPwdEntity> data, int ret) {

                    }


                    @Override
                    public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int ret) {

                    }

                    @Override
                    public void onAfter() {
                    }


                });

    }

    /**
     * 获取图片验证码 verifyMode是否开启   ==1开启，
     */
    public void getAllowImageCheck_v5(String requestSessKey) {
        final HashMap<String, Object> map2 = HashMapFactory.create("sessKey", requestSessKey);
        ApiClient.getInstance().create(UserApi.class).getImageVerifyCode(map2)
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                        if (data.getRet() == 0) {
                            verifyMode = data.getData().getOpen();//是否开启使用图片验证码 0未开启，1开启
                            sessKey = data.getData().getSessKey();
                            updateBindButtonState();//绑定按钮状态
                            if (verifyMode == 1) {//是否开启使用图片验证码 0未开启，1开启
                                ll_pic_code.setVisibility(View.VISIBLE);
                                // The data-URI prefix is stripped before Base64 decoding, since
                                // BitmapFactory needs raw JPEG bytes.
                                byte[] decode = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                                img_check.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));//加载图片验证码
                                // A refresh clears the typed captcha and asks for a new image with
                                // the current sessKey.
                                ll_change_pic.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {// 点击刷新验证码按钮   sessKey传进去
                                        edit_check.setText("");
                                        getAllowImageCheck_v5(sessKey);
                                    }
                                });

                                // Typing in the captcha field recomputes both buttons: send is
                                // enabled or reset to default by whether the phone is filled, then
                                // the bind button is checked.
                                edit_check.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // Once the image check is on, typing a captcha re-enables
                                        // SMS sending only when a phone number is present.
                                        if (!EditTextUtils.isTextEmpty(edit_phone)) {//手机号码非空
                                            setSendSmsButtonState(STATE_ENABLED);
                                        } else {
                                            setSendSmsButtonState(STATE_DEFAULT);
                                        }
                                        updateBindButtonState();
                                    }
                                });

                            } else {
                                ll_pic_code.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                        // A non-zero ret shows the failed view with that ret; tapping it requests
                        // the captcha again.
                        mLoadingView.showFailed(data.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowImageCheck_v5(sessKey);
                            }
                        });
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int ret) {
                        mLoadingView.showFailed(ret);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowImageCheck_v5(sessKey);
                            }
                        });
                    }

                    @Override
                    public void onAfter() {
                        // Runs after every outcome and closes the loading view that init or
                        // onResume showed.
                        mLoadingView.dismissLoadingView();
                    }
                });

    }
}
