/*
 * Runs the first step of phone registration. It picks a layout from the skin config and waits for
 * the base settings before setting up the views. It then fetches an optional image captcha, checks
 * the entered number and asks the server to send an SMS code. When that request succeeds, it opens
 * the code-entry screen with the number and closes itself. Several fields carry state between
 * these steps: registerMode decides which of two phone fields is read, imageVerifyOpen from the
 * captcha reply gates the next button and the submit checks, and sessionKey from the same reply
 * goes out with the SMS request and with each captcha refresh. Bus events can change the country
 * prefix or force a captcha refresh.
 */
package com.zallalix.forum.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import network.ApiClient;

import app.api.UserApi;

import callback.ApiCallback;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.EditTextUtil;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.zallalix.forum.activity.Forum.EditTextUtils;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.entity.login.CountryDetailEntity;
import com.zallalix.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.zallalix.forum.util.PhoneUtils;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.LoginBackgroundLoader;
import com.zallalix.forum.util.PrivacyTextHelper;
import com.zallalix.forum.util.ActivityStack;
import com.zallalix.forum.wedgit.WarningView;
import com.zallalix.forum.wedgit.dialog.PrivacyDialog2;
import com.zallalix.forum.wedgit.BindPhoneDialog;
import com.cyrofen.base.apiservice.InitService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

import collection.HashMapFactory;

import app.dialog.ProgressDialogFactory;

import app.entity.EmptyBeanL;

/**
 * The activity adds itself to ActivityStack in onCreate and subscribes to the bus in init;
 * onDestroy undoes both.
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.giv_bg)
    ImageView givBg;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.next)
    VariableStateButton next;
    //隐私政策和服务协议
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    @BindView(R.id.tv_service)
    TextView tv_service;

    //同意按钮
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;

//国家代码和号码输入
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    //授权隐私政策提示
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;

//验证码
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;//验证码view
    @BindView(R.id.et_check)
    EditText et_check;//验证码编辑框
    @BindView(R.id.imv_check)
    ImageView imv_check;//验证码图片

    @BindView(R.id.tv_title)
    TextView tvTitle;
    //判断是否需要验证图片验证码 0关闭1打开
    public int imageVerifyOpen=0;
    public static final int PHONE_LENGTH = 11;//手机号码输入长度
    public static final int CODE_LENGTH = 6;//验证码输入长度
    public static final int COUNTDOWN_SECONDS = 60;
    public static final String KEY_TYPE = "type";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_UNIONID = "unionid";
    /**
     * Flipped by the checkbox icon in onClick; while false, the next button shows PrivacyDialog2
     * before submitting.
     */
    public boolean privacyAgree=false;//是否同意隐私协议
    /**
     * Filled by submitPhoneNumber from whichever phone field registerMode selects.
     */
    public String phoneNumber;
    public final static String CN_CODE="86";
    /**
     * Holds the prefix digits without "+" and is used for number validation, so a selected prefix
     * of "+852" stores "852".
     */
    public String countryCode = CN_CODE;
    public ProgressDialog sendingDialog;
    /**
     * 1 shows the country selector and mPhoneEditText and hides etPhone; any other value shows
     * only etPhone.
     */
    public int registerMode;//判断是否使用国际手机号码输入样式
    /**
     * Overwritten in init from the skin config. "1" loads the no-background layout, and the extra
     * views below are looked up only in that branch, so every use of them sits behind the same "1"
     * check.
     */
    public String loginStyle="2";//登录样式，1为无底图布局
    public TextView phoneLabelView;// 号码-等高输入框
    public LinearLayout phoneLayout;//手机区域布局
    public View phoneUnderline;//号码-等高输入框下横线
    public View codeLineView;//验证码输入框分割线
    public View nationalPhoneUnderline;//国际码等高输入框下横线
    public View codeUnderline;//验证码等高输入框下横线

    /**
     * Holds the latest server-error dialog so that handler message 1 can dismiss it.
     */
    public AlertDialog alertDialog;
    /**
     * Empty until the first captcha reply arrives, so the first captcha request sends an empty
     * key.
     */
    public String sessionKey = "";


    /**
     * Views and listeners are set up before the captcha request because its reply toggles rl_check
     * and imv_check. The loading view shown here stays up until that reply arrives.
     */
    private void setupPage(){
        initView();
        setListener();
        mLoadingView.showLoading(false);
        getAllowOpenImageVerify_v5("");
        updateTexts();
    }
    /**
     * Opens the login screen with check_login set to false. Callers finish this activity right
     * after.
     */
    private void openLoginPage(){
        Intent intent=new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }

    /**
     * Runs three checks in order: the number is empty, the number fails PhoneUtils.isValidPhone
     * for the current countryCode, or the captcha is open and empty. The first check that fails
     * shows its warning and stops.
     */
    private void submitPhoneNumber() {
        if (registerMode ==1){
            phoneNumber = EditTextUtil.trimmedText(mPhoneEditText);//新样式手机号码
        }else {
            phoneNumber = EditTextUtil.trimmedText(etPhone);//老样式手机号码
        }
        if (StringUtils.isEmpty(phoneNumber)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }
        if(!PhoneUtils.isValidPhone(countryCode, phoneNumber)){
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }
        if (imageVerifyOpen==1&&EditTextUtils.isTextEmpty(et_check)) {
            mWarningView.showWarning(getResources().getString(R.string.input_image_code));
            return;
        }
        //发送验证码
        sendSmsCode(StringUtils.isEmpty(tv_country_code.getText().toString()) ? phoneNumber : tv_country_code.getText().toString() + " " + phoneNumber);

    }


    /**
     * Replaces the title, the hint and the button text with strings built from resources. Style
     * "1" uses the input_phone hint and other styles use verify_phone.
     */
    private void updateTexts() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (loginStyle.equals("1")){
            etPhone.setHint(getString(R.string.input_phone));
        }else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * The first call passes an empty key. Later calls pass the current sessionKey to get a fresh
     * image. Each reply carries a session key, an open flag and the captcha image.
     */
    private void getAllowOpenImageVerify_v5(final String sessKey) {
        HashMap<String, Object> params = HashMapFactory.create("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class).getImageVerifyCode(params).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    // Overwritten on every reply, so the SMS request always sends the key that
                    // belongs to the image on screen.
                    sessionKey = entity.getData().getSessKey();
                    imageVerifyOpen = entity.getData().getOpen();
                    if (imageVerifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        String data = entity.getData().getCaptcha();
                        // Strips the JPEG data-URL prefix so that only the Base64 payload is
                        // decoded into the bitmap.
                        byte[] bytes = Base64.decode(data.replace("data:image/jpeg;base64,",""), Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        // Tapping the image requests a new captcha with the current key.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getAllowOpenImageVerify_v5(sessionKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    // The loading view is dismissed only after the captcha area has been set. If
                    // an earlier step throws, the catch below skips this line.
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {

                }
            }


            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
               //提示错误信息
                try {
                    // Shows the failed state with a retry tap that repeats the request with the
                    // current sessionKey.
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessionKey);
                            }
                        });
                    }
                } catch (Exception e) {
                }

            }

            // A reply with a non-success ret only removes the loading view and leaves the captcha
            // area as it is.
            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                mLoadingView.dismissLoadingView();
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the activity. Message 1 dismisses alertDialog and is posted 2000 ms after that dialog is
     * shown in sendSmsCode.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (null != alertDialog) {
                        alertDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sets up one of two input modes from the openNational setting, styles the privacy checkbox,
     * and prefills the phone number from the intent.
     */
    private void initView() {
        tv_des_privacy.setText("我已阅读并同意");
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // The next button stays disabled until a text watcher or a prefilled number enables it.
        next.setClickable(false);
        // Created here because the ret 705 branch of sendSmsCode reuses this same dialog.
        tipDialog=new BindPhoneDialog(mContext);
        registerMode= BaseSettingUtils.getInstance().getOpenNational();
        if (registerMode ==1){//国际手机号码输入样式
            etPhone.setVisibility(View.GONE);
            if (loginStyle.equals("1") ) {
                phoneLayout.setVisibility(View.GONE);
                phoneUnderline.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(BaseSettingUtils.getInstance().getDefaultNationalCountry());
            tv_country_code.setText(BaseSettingUtils.getInstance().getDefaultNationalPrefix());
            if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getDefaultNationalPrefix())) {
                // Stays "86" when the settings give no default prefix; otherwise it takes the
                // prefix with "+" removed.
                countryCode = BaseSettingUtils.getInstance().getDefaultNationalPrefix().replace("+", "");
            }
            // Both fields get the same maximum length from PhoneUtils.getMaxLength for the default
            // prefix. onEvent later replaces this filter when the user picks another country.
            InputFilter[] inputFilter = {
                    new InputFilter.LengthFilter(PhoneUtils.getMaxLength(BaseSettingUtils.getInstance().getDefaultNationalPrefix()))};
            etPhone.setFilters(inputFilter);
            mPhoneEditText.setFilters(inputFilter);
        }else{
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                phoneLabelView.setVisibility(View.VISIBLE);
                codeLineView.setVisibility(View.GONE);
                nationalPhoneUnderline.setVisibility(View.GONE);
            }
            InputFilter[] inputFilter = {
                    new InputFilter.LengthFilter(PhoneUtils.getMaxLength(PhoneUtils.DEFAULT_PREFIX))};
            etPhone.setFilters(inputFilter);
            mPhoneEditText.setFilters(inputFilter);
        }
        // Starts unchecked, matching privacyAgree being false. Styles other than "1" tint the icon
        // white.
        if ("1".equals(loginStyle)){
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        }else{
            ImageView imageView=this.iv_isselect_privacy;
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected);
            ImageTintUtil.tintImage(mContext, R.color.white, drawable,imageView);
        }
        //获取手机号码
        if (getIntent()!=null) {
            // A "phone" extra fills only etPhone and enables the next button.
            String text = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(text)) {
                etPhone.setText(text);
                next.setClickable(true);
            }
        }
        //修改文字大小
        PrivacyTextHelper.INSTANCE.adjustTextSize(tv_des_privacy,tvPrivacy,tv_service);
    }
    /**
     * Three text watchers keep the next button clickable only while a phone field has text and, if
     * the captcha is open, the captcha field has text too. Focus listeners are added only in style
     * "1".
     */
    private void setListener() {
        //新样式国际手机输入框
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows a toast on every change that contains a non-digit but does not block or
                // remove the input.
                if (!DigitsUtils.isDigits(charSequence.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty trimmed text enables the button unless the captcha is open and still
                // empty.
                if (editable.toString().trim().length() > 0) {
                    if (imageVerifyOpen==1){
                        if (et_check.getText().toString().length()>0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    }else {
                        next.setClickable(true);
                    }
                } else {

                    next.setClickable(false);
                }
            }
        });

        //验证码输入
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // a is the trimmed captcha length, b the national field length and c the old field
                // length.
                int a= s.toString().trim().length();
                int b= mPhoneEditText.getText().toString().length();
                int c= etPhone.getText().toString().length();

                // The button is clickable when the captcha and either phone field have text, or
                // when the captcha is closed. For example, a=4, b=0 and c=11 gives clickable.
                if ((a > 0&&b > 0)||(a > 0&&c > 0)||imageVerifyOpen==0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });

        //老样式 手机号输入
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same digits-only toast as the national field; the text is still accepted.
                if (!DigitsUtils.isDigits(charSequence.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the national field: text is required, and captcha text too while
                // the captcha is open.
                if (editable.toString().trim().length() > 0) {
                    if (imageVerifyOpen==1){
                        if (et_check.getText().toString().length()>0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    }else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        // The underline views exist only in the style "1" layout, so the focus highlighting is
        // attached only there.
        if (loginStyle.equals("1")){
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        nationalPhoneUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        nationalPhoneUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        codeUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        phoneUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }



    /**
     * Always sends the captcha text, which is empty when no captcha is shown, along with type 0
     * and the current sessionKey. The progress dialog is built once and reused, and onAfter hides
     * it.
     */
    public final void sendSmsCode(String phone) {
        final String code = et_check.getText().toString();
        if (sendingDialog == null) {
            sendingDialog = ProgressDialogFactory.createProgressDialog(mContext);
            sendingDialog.setMessage(getString(R.string.sending));
        }
        sendingDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("type",0);
        params.put("sessKey", sessionKey);


        ApiClient.getInstance().create(UserApi.class).sendVerifyCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                sendingDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                try {
                    // On ret 0 it opens the code-entry screen with the same prefixed number under
                    // "regist_phone". It then finishes, so back does not return here.
                    if (entity.getRet() == 0) {
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        intent.putExtra("regist_phone", phone);
                        startActivity(intent);
                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }
            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Concatenating with "" always yields a String for the dialog text.
                String message= entity.getText() + "";
                // Ret 705 shows a two-button dialog. Its fallback text says the number is already
                // registered. OK goes to login and finishes this screen; cancel only dismisses.
                if (ret == 705) {
                    String msg = message;
                    if (StringUtils.isEmpty(msg)){
                        msg = "该手机已被注册";
                    }
                    tipDialog.showTwoButtons(msg,"前去登录","取消");
                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openLoginPage();
                            finish();
                            tipDialog.dismiss();
                        }
                    });
                    // Any dismissal, after either button included, refreshes the captcha and
                    // clears the national phone field and the captcha field.
                    tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getAllowOpenImageVerify_v5(sessionKey);
                            mPhoneEditText.setText("");
                            et_check.setText("");
                        }
                    });
                }else if(ret != 1009) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                    builder.setMessage(message);
                    alertDialog = builder.create();
                    alertDialog.show();
                    handler.sendEmptyMessageDelayed(1, 2000);
                    getAllowOpenImageVerify_v5(sessionKey);
                    et_check.setText("");
                }
            }
        });
    }
    /**
     * Built in initView and reused for every ret 705 reply.
     */
    public BindPhoneDialog tipDialog;

    /**
     * 获取登录提示
     */
    public void getTip(Context context) {
        // Fetches the login tip. Non-empty text is rendered as HTML with newlines turned into <br
        // /> and links made tappable. Empty text hides the view with INVISIBLE, so its space stays
        // in the layout.
        ApiClient.getInstance().create(InitService.class).findPwd().enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> entity) {
                if (!TextUtils.isEmpty(entity.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(entity.getData().getLogin_tip().replace("\n", "<br />")));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> data, int ret) {

            }
        });

    }

    @Override
    public void init(Bundle savedInstanceState){

        // 根据登录样式加载布局，样式1为无底图布局
        try {
            // Any exception while reading the config falls through to the default activity_regist
            // layout, the same layout used when no style is set.
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if(login!=null && login.getStyle()!=null){
                loginStyle=login.getStyle();
                if (loginStyle.equals("1")){
                    setContentView(R.layout.activity_regist_nobg);
                    phoneLayout=findViewById(R.id.ll_phone);
                    phoneLabelView=findViewById(R.id.tv_phone);
                    phoneUnderline=findViewById(R.id.v_edit_num);
                    codeLineView=findViewById(R.id.line_edit_code);
                    nationalPhoneUnderline=findViewById(R.id.v_edit_nnum);
                    codeUnderline=findViewById(R.id.v_edit_code);
                }else{
                    setContentView(R.layout.activity_regist);
                }
            }else{
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            setContentView(R.layout.activity_regist);
        }

        setSlideBack();
        // Must follow setContentView so that the @BindView fields resolve against the chosen
        // layout.
        ButterKnife.bind(this);
        // The guard prevents a second bus registration, and with it duplicate onEvent calls.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // When the session is ready the page is set up at once. Otherwise a loading view, whose
        // back action finishes the activity, waits for the settings observer.
        if(BaseSettingUtils.getInstance().isSessionReady()){
            setupPage();
        }else{
            mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuc) {
                    // isSuc is not checked, so setupPage runs after any settings callback.
                    mLoadingView.dismissLoadingView();
                    mLoadingView.setOnBackClickListener(null);
                    setupPage();
                }
            });
        }
        // The tip request runs right away, whether or not the settings are ready.
        getTip(this);
    }



//更换状态为白色

    @Override
    public void setAppTheme() {
        // Acts only when the config asks for a white login status bar; style "1" from
        // LoginActivity then gets dark icons.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))){
                setStatusBarIconDark(true);
            }else {
                setStatusBarIconDark(false);
            }
        }
    }


    /**
     * Routes the bound clicks. The country row opens SelectCountryActivity, and its choice arrives
     * through onEvent(CountryDetailEntity).
     */
    @OnClick({R.id.next, R.id.rl_finish, R.id.rl_select_country, R.id.iv_isselect_privacy_register, R.id.tv_privacy, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next://下一步按钮点击
                // Without agreement, the dialog's OK callback submits directly. privacyAgree
                // itself stays false.
                if (privacyAgree){
                    submitPhoneNumber();
                }else{
                    (new PrivacyDialog2(mContext)).showWithOkListener(
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    submitPhoneNumber();
                                    return null;
                                }
                            }
                    );
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_select_country://选择国家
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.iv_isselect_privacy_register://授权按钮点击
                //老样式和新样式切换
                if (privacyAgree) {
                    privacyAgree = false;
                    if ("1".equals(loginStyle)){
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    }else{
                        ImageView imageView=this.iv_isselect_privacy;
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected);
                        ImageTintUtil.tintImage(mContext, R.color.white, drawable,imageView);
                    }
                } else {
                    privacyAgree = true;
                    if ("1".equals(loginStyle)){
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    }else{
                        ImageView imageView=this.iv_isselect_privacy;
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected);
                        ImageTintUtil.tintImage(mContext, R.color.white, drawable,imageView);
                    }
                }
                break;
            case R.id.tv_privacy:
                NavigationUtils.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                NavigationUtils.openServicePolicy(mContext);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the bus registration from init and the ActivityStack entry from onCreate.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        ActivityStack.getSharedInstance().removeActivity(this);
    }

    /**
     * Updates the country labels. A non-empty prefix also updates countryCode and the length
     * filter of both fields: "+852" stores "852" and gets the maximum length for that prefix. An
     * empty prefix leaves the old code and filter.
     */
    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            tv_country.setText(entity.getCountry());
            String m_prefix = entity.getMobile_prefix();
            tv_country_code.setText(m_prefix);
            if (!StringUtils.isEmpty(m_prefix)) {
                countryCode = m_prefix.replace("+", "");
                InputFilter[] inputFilter = {
                        new InputFilter.LengthFilter(PhoneUtils.getMaxLength(m_prefix))};
                etPhone.setFilters(inputFilter);
                mPhoneEditText.setFilters(inputFilter);
            }
        }
    }
    /**
     * Any EmptyBeanL event requests a new captcha with the current key and clears the old answer.
     */
    public void onEvent(EmptyBeanL emptyBeanL) {
        getAllowOpenImageVerify_v5(sessionKey);
        et_check.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of using the default back handling.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with removeActivity in onDestroy.
        ActivityStack.getSharedInstance().addActivity(this);
    }

}
