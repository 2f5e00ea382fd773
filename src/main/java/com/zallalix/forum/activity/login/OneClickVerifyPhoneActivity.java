/*
 * Runs carrier one-click phone verification through the Umeng verify SDK for five flows chosen by
 * comeType: password recovery, phone binding for a new third-party account, verifying the bound
 * phone before changing it or before setting a pay password, and binding a new phone. init reads
 * the extras, builds the verify helper and its listeners, sets up the SDK auth page with custom
 * layouts, and then asks for a login token. A token goes to the server, which answers with a
 * record id, the phone number and whether an account exists. The record id then drives the flow's
 * next request or screen. A failed token, or a tap on the other-number button, sends the user to
 * the manual screen for the same flow, and the shared flags processing and fallbackPending keep
 * that fallback from firing twice.
 */
package com.zallalix.forum.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.TextAppendUtil;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.BindPhoneActivity;
import com.zallalix.forum.activity.My.VerifyBindPhoneActivity;
import com.zallalix.forum.activity.NewSetPayPwdActivity;
import com.zallalix.forum.activity.VerifySetPayPwdActivity;
import com.zallalix.forum.entity.login.v5_0.BindInfoEntity;
import com.zallalix.forum.entity.login.v5_0.UmengTokenDecodeEntity;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.RegisterManager;
import com.zallalix.forum.util.OneClickLoginUtil;
import com.zallalix.forum.wedgit.TipToast;
import com.zallalix.forum.wedgit.dialog.CustomViewDialog;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import app.api.UserApi;
import api.AccountApi;

import network.ApiClient;

import app.dialog.LoadingDialog;

import user.UserManager;

import database.DaoSessionManager;

import event.BindPhoneEvent;

import event.LoginStatusEvent;

/**
 * 一键登录
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {

    public String title = "";//标题
    public String authText = "";//运营商名称

    /**
     * Besides the four listed values, the code also handles "verify_phone_setpaypwd", which
     * verifies the bound phone before a pay password is set. Any other value, including the text
     * "null", matches no branch. Titles and button texts then stay empty, and no manual screen is
     * chosen.
     */
    public String comeType;//来自哪里,find_pwd：找回密码, third_bindphone：新用户绑定手机, verify_phone_changebind：验证绑定的原手机号, bind_newphone：换绑新手机
    //第三方登录相关参数
    public String unionId, thirdUsername, thirdLoginType, openId, nickname, gender, userIcon;
    //一键登录相关参数
    public UMVerifyHelper verifyHelper;
    /**
     * Receives the SDK token result and is handed to the helper in initOneClickVerifyHelper. Both
     * of its callbacks post their work with runOnUiThread, so they touch views and these fields
     * only on the UI thread.
     */
    public UMTokenResultListener tokenResultListener;
    /**
     * Spinner shown in init while the token is requested. showLoading creates it lazily, and
     * hideLoadingDialog closes it.
     */
    public LoadingDialog loadingDialog;
    public String token;//一键登录授权码
    /**
     * Record id returned by decodeUmengToken. Every later server request (verifyPhone,
     * changePlatformPre, changeMobile) and the next screens identify the verified number by this
     * id rather than by the token. It stays null until a decode succeeds.
     */
    public String umengRecordId;//服务器保存记录id
    /**
     * Number the server decoded from the token. checkPhoneBinding copies it into BindInfoEntity,
     * and bindPhoneByUmeng stores it on the local user.
     */
    public String phone;//本机号

    /**
     * Once-only guard for leaving through a failure path: onTokenFailed navigation and
     * startMobileSwitchFallbackDialog act only while it is false, and they set it true. It is
     * reset to false in init and on auth-page click code "700002", so each such click re-arms one
     * fallback.
     */
    public boolean processing = false;
    /**
     * Set true by click code "700002". The first failure handler that reads it sets it back to
     * false: showSwitchTip shows the switch toast, and the pay-password branch of onTokenFailed
     * opens the fallback dialog instead of the manual screen. A token failure while it is false
     * falls back with no tip.
     */
    public boolean fallbackPending = false;

    /**
     * Pay-password fallback dialog, built once in startMobileSwitchFallbackDialog and reused
     * afterwards.
     */
    public CustomViewDialog failDialog = null;
    /**
     * Dialog for a number that already has an account. It is built once in goToRegisterFull and
     * then cached, so its text keeps the username from the first call.
     */
    public CustomViewDialog registeredDialog = null;

    @Override
    public void setAppTheme() {

    }


    public String maskedPhone = ""; // 提示中显示的绑定手机号

    public boolean privacyChecked = false;//是否勾选隐私协议

    /**
     * Order matters here. comeType must be set before the title and auth page are chosen, and the
     * helper must exist before its carrier name is read. authText must be filled before
     * initOneClickAuthPage, whose slogan and carrier label use it. The token request comes last,
     * after the auth page config is in place.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. While registered, a LoginStatusEvent on
        // this bus closes the page through onEvent.
        MyApplication.getBus().register(this);
        // A deep link passes comeType as a query parameter, which may be missing. A normal launch
        // prefixes "" to the extra, so a missing extra becomes the text "null". Code later calls
        // comeType.equals(...), so comeType must not be null.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                comeType = "" + uri.getQueryParameter("comeType");
            } else {
                // A view intent with no data Uri leaves comeType empty, which matches no flow.
                comeType = "";
            }
        } else {
            comeType = "" + getIntent().getStringExtra("comeType");
        }
        // As with comeType, each missing third-party extra becomes the text "null" rather than
        // null. These fields are then forwarded in extras and request params as they are.
        unionId = "" + getIntent().getStringExtra("third_login_unionId");
        thirdUsername = "" + getIntent().getStringExtra("third_login_username");
        thirdLoginType = "" + getIntent().getStringExtra("third_login_type");
        openId = "" + getIntent().getStringExtra("third_login_open_id");
        nickname = "" + getIntent().getStringExtra("third_login_nickname");
        gender = "" + getIntent().getStringExtra("third_login_gender");
        userIcon = "" + getIntent().getStringExtra("third_login_usericon");
        // May be null when no user is stored. In that case maskedPhone stays "" in the verify
        // flows.
        UserDataEntity mUserInfoEntity = UserManager.getInstance().getUserDataEntity();

        // Only the two verify flows show the bound phone, so only they fill maskedPhone. For
        // example, "verify_phone_changebind" gives the title "验证绑定手机" and maskedPhone from
        // StringUtils.formatPhone of the stored phone.
        if ("find_pwd".equals(comeType)) {
            title = "找回密码";
        } else if ("third_bindphone".equals(comeType)) {
            title = "新用户绑定";
        } else if ("verify_phone_changebind".equals(comeType)) {
            title = "验证绑定手机";
            if (mUserInfoEntity != null) {
                maskedPhone = StringUtils.formatPhone(mUserInfoEntity.getPhone());
            }
        } else if ("bind_newphone".equals(comeType)) {
            title = "绑定手机号";
        } else if ("verify_phone_setpaypwd".equals(comeType)) {
            title = "验证绑定手机";
            if (mUserInfoEntity != null) {
                maskedPhone = StringUtils.formatPhone(mUserInfoEntity.getPhone());
            }
        }

        // Clears the once-only fallback guard for this page before any SDK callback can arrive.
        processing = false; //防进行中为true
        // Must run before the next line, because it creates verifyHelper.
        initOneClickVerifyHelper();
        // Prefixing "" turns a null carrier name into "null". That, or any name other than the
        // three codes, leaves authText as "", so the carrier label and slogan show nothing.
        String carrier = "" + verifyHelper.getCurrentCarrierName();
        if ("CMCC".equals(carrier)) {
            authText = "中国移动认证";
        } else if ("CUCC".equals(carrier)) {
            authText = "中国联通认证";
        } else if ("CTCC".equals(carrier)) {
            authText = "中国电信认证";
        }
        //拉起授权获取token
        showLoading("正在请求服务器");
        // Builds the auth page config before the token request below, so the page uses these
        // layouts and texts.
        initOneClickAuthPage();
        // Starts the token request with a timeout argument of 5000. The result arrives in
        // onTokenSuccess or onTokenFailed of tokenResultListener.
        verifyHelper.getLoginToken(OneClickVerifyPhoneActivity.this, 5000);
    }

    /**
     * Creates the dialog only once and reuses it on later calls.
     */
    private void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 初始化授权回调
     */
    private void initOneClickVerifyHelper() {
        // Each callback below posts its work with runOnUiThread, so dialogs, views and the shared
        // fields are touched only on the UI thread.
        tokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //授权页在栈顶时关闭加载框
                        if (ActivityStackUtils.isActivityExist(LoginAuthActivity.class) && ActivityStackUtils.isTopActivity(LoginAuthActivity.class)) {
                            hideLoadingDialog();
                        }
                        //获取token回调
                        try {
                            // If parsing yields null, getCode throws and the catch below drops it,
                            // so this result causes no further action.
                            UMTokenRet tokenRet = JSON.parseObject(s, UMTokenRet.class);
                            String resultCode = tokenRet.getCode();
                            // Only code "600000" moves on. Any other code, "600001" included,
                            // falls through with no further action.
                            if (!"600001".equals(resultCode) && "600000".equals(resultCode)) {
                                //获取token成功，交给服务器解析手机号
                                token = tokenRet.getToken();
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("token", token);
                                // The server decodes the token into umeng_record_id, mobile,
                                // has_account and username. The code below works from these values
                                // and does not use the token again.
                                ApiClient.getInstance().create(UserApi.class).decodeUmengToken(params).enqueue(new ApiCallback<BaseEntity<UmengTokenDecodeEntity>>() {
                                    @Override
                                    public void onSuc(BaseEntity<UmengTokenDecodeEntity> info) {
                                        // Saved before branching, because changeBind,
                                        // checkPhoneBinding and the next screens read the record
                                        // id and phone from these fields.
                                        umengRecordId = info.getData().getUmeng_record_id();
                                        phone = info.getData().getMobile();
                                        // Branches by flow. For example, find_pwd with has_account
                                        // 1 opens SetNewPasswordActivity with comeType "umeng" and
                                        // the record id, closes the auth page and finishes. Any
                                        // other has_account value keeps the auth page open and
                                        // shows a toast that the account does not exist.
                                        if (comeType.equals("find_pwd")) {
                                            //找回密码
                                            if (1 == info.getData().getHas_account()) { //1：账号存在
                                                Intent intent = new Intent(mContext, SetNewPasswordActivity.class);
                                                intent.putExtra("comeType", "umeng");
                                                intent.putExtra("umeng_record_id", umengRecordId);
                                                startActivity(intent);
                                                verifyHelper.hideLoginLoading();
                                                verifyHelper.quitLoginPage();
                                                finish();
                                            } else {
                                                verifyHelper.hideLoginLoading();
                                                Toast.makeText(mContext, "该手机号对应的账号不存在", Toast.LENGTH_SHORT).show();
                                            }
                                        } else if (comeType.equals("third_bindphone")) {
                                            //绑定手机号
                                            verifyHelper.hideLoginLoading();
                                            // has_account 1 leads to goToRegisterFull, which
                                            // offers to log in instead. Otherwise a new account is
                                            // created, either directly when isAccountTypeTwo is
                                            // true or through the profile-filling screen.
                                            if (1 == info.getData().getHas_account()) {
                                                //账号存在
                                                goToRegisterFull(info.getData().getUsername());
                                            } else {
                                                RegisterManager loginUtil = RegisterManager.INSTANCE;
                                                // With this account type the third-party account is
                                                // registered at once with the record id. Success
                                                // posts LoginStatusEvent(0), closes the auth page
                                                // and finishes. Failure shows the returned message
                                                // and keeps the auth page open.
                                                if (loginUtil.isAccountTypeTwo()) {
                                                    loginUtil.registerThirdParty(mContext, gender, thirdLoginType, openId, unionId, umengRecordId, "", new RegisterManager.RegisterListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            EventBus.getDefault().post(new LoginStatusEvent(0));
                                                            verifyHelper.quitLoginPage();
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onFailure(@NonNull String message) {
                                                            Toast.makeText(OneClickVerifyPhoneActivity.this, message, Toast.LENGTH_SHORT).show();
                                                            verifyHelper.hideLoginLoading();
                                                        }
                                                    });
                                                } else {
                                                    //账号不存在--跳转第三方填写个人资料
                                                    Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                                                    // The profile screen receives comeType "umeng", the
                                                    // record id and every third-party extra read in
                                                    // init.
                                                    intent.putExtra("comeType", "umeng");
                                                    intent.putExtra("umeng_record_id", umengRecordId);
                                                    intent.putExtra("third_login_unionId", unionId);
                                                    intent.putExtra("third_login_open_id", openId);
                                                    intent.putExtra("third_login_type", thirdLoginType);
                                                    intent.putExtra("third_login_username", thirdUsername);
                                                    intent.putExtra("third_login_nickname", nickname);
                                                    intent.putExtra("third_login_gender", gender);
                                                    intent.putExtra("third_login_usericon", userIcon);
                                                    verifyHelper.quitLoginPage();
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }
                                        } else if (comeType.equals("verify_phone_changebind")) {
                                            //换绑手机号
                                            changeBind();
                                        } else if (comeType.equals("bind_newphone")) {
                                            // Asks the server whether the number is already bound
                                            // to another account before binding it.
                                            checkPhoneBinding();
                                        } else if ("verify_phone_setpaypwd".equals(comeType)) {
                                            // Uses the same server check as the change-bind flow.
                                            // changeBind picks the next screen from comeType.
                                            changeBind();
                                        }

                                        //清除授权页的监听和自定义布局
                                        verifyHelper.setAuthListener(null);
                                        // Runs as soon as the branch above returns. For changeBind
                                        // and checkPhoneBinding, that is before their requests
                                        // finish. The SDK page itself is closed separately through
                                        // quitLoginPage.
                                        verifyHelper.setUIClickListener(null);
                                        verifyHelper.removeAuthRegisterViewConfig();
                                        verifyHelper.removeAuthRegisterXmlConfig();
                                    }

                                    @Override
                                    public void onFail(Call<BaseEntity<UmengTokenDecodeEntity>> call, Throwable t, int responseBodyCode) {
                                        // On a failed or non-success decode only the spinners
                                        // close, and the auth page stays open.
                                        verifyHelper.hideLoginLoading();
                                        hideLoadingDialog();
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<UmengTokenDecodeEntity> o, int responseBodyCode) {
                                        verifyHelper.hideLoginLoading();
                                        hideLoadingDialog();
                                    }

                                    @Override
                                    public void onAfter() {
                                    }
                                });

                            }

                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both spinners close first, whatever the code is.
                        verifyHelper.hideLoginLoading();
                        hideLoadingDialog();
                        try {
                            UMTokenRet tokenRet = JSON.parseObject(s, UMTokenRet.class);
                            if (tokenRet != null) {
                                String resultCode = tokenRet.getCode();
                                //取消登录
                                if ("700000".equals(resultCode)) {
                                    verifyHelper.quitLoginPage();
                                    finish();
                                } else {
                                    // Every failure other than "700000" is reported with the SDK
                                    // version, carrier label, code and message before the manual
                                    // fallback is chosen.
                                    OneClickLoginUtil.reportLoginLog(mContext, verifyHelper.getVersion(), authText, resultCode, tokenRet.getMsg());

                                    //调用获取运营商token失败[700000除外, 其已被前面拦截]
                                    Intent intent = null;
                                    // Picks the manual screen for the flow. The third_bindphone
                                    // screen gets all third-party extras. The change-bind screen
                                    // gets comeType "oneclick" plus umengRecordId, which is null
                                    // unless a decode succeeded earlier on this page.
                                    if (comeType.equals("find_pwd")) {
                                        //忘记密码
                                        intent = new Intent(mContext, FindPasswordByPhoneActivity.class);
                                    } else if (comeType.equals("third_bindphone")) {
                                        //新用户绑定手机号
                                        intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                                        intent.putExtra("third_login_unionId", unionId);
                                        intent.putExtra("third_login_open_id", openId);
                                        intent.putExtra("third_login_type", thirdLoginType);
                                        intent.putExtra("third_login_username", thirdUsername);
                                        intent.putExtra("third_login_nickname", nickname);
                                        intent.putExtra("third_login_gender", gender);
                                        intent.putExtra("third_login_usericon", userIcon);
                                    } else if (comeType.equals("verify_phone_changebind")) {
                                        //换绑手机号
                                        intent = new Intent(mContext, VerifyBindPhoneActivity.class);
                                        intent.putExtra("comeType", "oneclick");
                                        intent.putExtra("umeng_record_id", umengRecordId);
                                    } else if (comeType.equals("bind_newphone")) {
                                        //新手机号绑定手机号
                                        intent = new Intent(mContext, BindPhoneActivity.class);
                                    } else if ("verify_phone_setpaypwd".equals(comeType)) {
                                        //设置支付密码
                                        //点击过一键验证时弹出失败提示，否则直接走手动验证
                                        if (fallbackPending) {
                                            // Clearing the flag keeps a later failure from showing
                                            // the dialog again. intent stays null, so the
                                            // navigation block below is skipped.
                                            fallbackPending = false;
                                            startMobileSwitchFallbackDialog();
                                        } else {
                                            intent = new Intent(mContext, VerifySetPayPwdActivity.class);  // 验证老的绑定手机号
                                        }
                                    }
                                    // Skipped when no flow matched or when the dialog path was
                                    // taken.
                                    if (intent != null) {
                                        // Allows one fallback navigation. A later failure callback
                                        // finds processing true and does nothing until a "700002"
                                        // click resets it.
                                        if (!processing) {
                                            processing = true;
                                            // The pay-password flow uses the dialog instead of the
                                            // toast, so showSwitchTip runs only for the other
                                            // flows. It shows the toast only while fallbackPending
                                            // is still set.
                                            if (!"verify_phone_setpaypwd".equals(comeType)) {
                                                showSwitchTip();
                                            }
                                            verifyHelper.hideLoginLoading();
                                            verifyHelper.quitLoginPage();
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        //预取号监听
        final UMPreLoginResultListener mPreLoginResultListener = new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };

        //授权页面点击监听
        final UMAuthUIControlClickListener mUIClickListener = new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Click code "700002" arms both failure paths. fallbackPending makes the next
                // failure show a tip or dialog, and processing false lets that failure navigate.
                if ("700002".equals(code)) {
                    fallbackPending = true;
                    processing = false;
                } else if ("700003".equals(code)) {
                    // For code "700003" the payload's isChecked value is copied into
                    // privacyChecked. A payload without it throws JSONException, which leaves
                    // privacyChecked unchanged.
                    try {
                        JSONObject jsonObject = new JSONObject(jsonObj);
                        boolean isChecked = jsonObject.getBoolean("isChecked");
                        privacyChecked = isChecked;
                    } catch (JSONException e) {
                    }
                }
            }
        };
        // The helper is built last because it needs all three listeners. init reads the carrier
        // name from it right after this returns.
        verifyHelper = OneClickLoginUtil.createVerifyHelper(this, tokenResultListener, mPreLoginResultListener, mUIClickListener);
    }

    //初始化授权页面
    private void initOneClickAuthPage() {
        // On API level 26 (VERSION_CODES.O) the page takes the orientation of the activity beneath
        // it. Every other level asks for sensor-driven portrait.
        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ?
                ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Clears any custom layouts already registered on the helper, so only the ones added below
        // are used.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();

        // The carrier label layout is added for every comeType except the two verify flows. Those
        // flows show the carrier as the SDK slogan instead, set in the UI config below.
        if (!"verify_phone_setpaypwd".equals(comeType)
                && !comeType.equals("verify_phone_changebind")) {
            //不是设置支付密码、验证绑定手机 才显示运营商认证
            verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.layout_appname, new UMAbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // This layout is used only outside the verify flows, so
                            // getNumberOffsetY() is 120 here and the spacer is 120 + 65 = 185 dp
                            // tall.
                            layoutParams.height = DensityUtils.dp2px(mContext, getNumberOffsetY() + 65);
                            findViewById(R.id.space_appname).setLayoutParams(layoutParams);
                            findViewById(R.id.appnameTv).setVisibility(View.GONE);
                            findViewById(R.id.btnLayout).setVisibility(View.VISIBLE);
                            // The spacer's width is the screen width less 190 dp converted by
                            // dp2px. Its height is fixed at 10 pixels.
                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 10);
                            layoutParams1.width = DensityUtils.getScreenWidth(OneClickVerifyPhoneActivity.this) - DensityUtils.dp2px(mContext, 190);
                            findViewById(R.id.space_btn).setLayoutParams(layoutParams1);
                            TextView btnTv = (TextView) findViewById(R.id.btnTv);
                            // Reads authText when the view is created, so init must fill it before
                            // the token request.
                            btnTv.setText(authText);
                            btnTv.setTextColor(Color.parseColor("#999999"));
                            btnTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        }
                    })
                    .build());
        }

        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_oneclick_center, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Top margin is getLoginButtonOffsetY() + 100 dp: 360 dp normally and 420
                        // dp in the verify flows, with 30 dp side margins.
                        RelativeLayout.LayoutParams btnOneClickParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        btnOneClickParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        btnOneClickParams.setMargins(DensityUtils.dp2px(mContext, 30), DensityUtils.dp2px(mContext, getLoginButtonOffsetY() + 100), DensityUtils.dp2px(mContext, 30), 0);
                        findViewById(R.id.ll_oneclick_ac).setLayoutParams(btnOneClickParams);

                        TextView changeBtn = (TextView) findViewById(R.id.changeBt_oneclick_ac);
                        changeBtn.setText(getChangeButtonText());
                        // This button leaves one-click for the manual screen of the same flow.
                        // Unlike onTokenFailed, it is not gated by processing and shows no tip. If
                        // no flow matches, intent stays null and the page just closes.
                        changeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideLoadingDialog();
                                verifyHelper.hideLoginLoading();
                                Intent intent = null;
                                if (comeType.equals("find_pwd")) {
                                    //找回密码
                                    intent = new Intent(mContext, FindPasswordByPhoneActivity.class);
                                } else if (comeType.equals("third_bindphone")) {
                                    intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                                    intent.putExtra("third_login_open_id", openId);
                                    intent.putExtra("third_login_type", thirdLoginType);
                                    intent.putExtra("third_login_username", thirdUsername);
                                    intent.putExtra("third_login_unionId", unionId);
                                    intent.putExtra("third_login_nickname", nickname);
                                    intent.putExtra("third_login_gender", gender);
                                    intent.putExtra("third_login_usericon", userIcon);
                                } else if (comeType.equals("verify_phone_changebind")) {
                                    //换绑手机号
                                    intent = new Intent(mContext, VerifyBindPhoneActivity.class);
                                    // This path passes comeType "oneClick" and no record id.
                                    intent.putExtra("comeType", "oneClick");
                                } else if (comeType.equals("bind_newphone")) {
                                    //新手机号绑定手机号
                                    intent = new Intent(mContext, BindPhoneActivity.class);
                                } else if ("verify_phone_setpaypwd".equals(comeType)) {
                                    // 设置支付密码
                                    intent = new Intent(mContext, VerifySetPayPwdActivity.class);
                                }
                                verifyHelper.quitLoginPage();
                                if (intent != null) {
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });

                        // Only the third-party binding flow shows the bind-account entry. It opens
                        // BindAccountActivity with every third-party extra except userIcon, and it
                        // neither closes the auth page nor finishes.
                        if (comeType.equals("third_bindphone")) {
                            findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.VISIBLE);
                            findViewById(R.id.bind_account_oneclick_ac).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hideLoadingDialog();
                                    verifyHelper.hideLoginLoading();
                                    Intent intent = new Intent(mContext, BindAccountActivity.class);
                                    intent.putExtra("third_login_username", thirdUsername);
                                    intent.putExtra("third_login_unionId", unionId);
                                    intent.putExtra("third_login_open_id", openId);
                                    intent.putExtra("third_login_type", thirdLoginType);
                                    intent.putExtra("third_login_nickname", nickname);
                                    intent.putExtra("third_login_gender", gender);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.GONE);
                        }
                    }
                })
                .build());

        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_onclick_top, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // 获取状态栏高度
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The top spacer is as tall as the status bar, because the UI config below
                        // sets SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.
                        layoutParams.height = ClickUtil.getStatusBarHeight(OneClickVerifyPhoneActivity.this);
                        findViewById(R.id.view_title_oneclick_ac).setLayoutParams(layoutParams);

                        ((TextView) findViewById(R.id.title_oneclick_ac)).setText(title);
                        final TextView phoneTv = (TextView) findViewById(R.id.des_oneclick_ac);
                        // The description line appears only in the two verify flows. There it
                        // shows the tip text with maskedPhone appended through TextAppendUtil.
                        if (!"verify_phone_setpaypwd".equals(comeType) && !comeType.equals("verify_phone_changebind")) {
                            phoneTv.setVisibility(View.GONE);
                        } else {
                            String tip;
                            if ("verify_phone_setpaypwd".equals(comeType)) {
                                tip = "为了保障您的支付安全，我们将验证您的手机号码\n";

                            } else {
                                tip = "为了保障您的账号安全，我们将验证您的手机号码\n";
                            }
                            phoneTv.setVisibility(View.VISIBLE);
                            TextAppendUtil.appendTextAndSet(new StringBuilder().append(tip), maskedPhone, phoneTv);
                        }
                        // The close control in the title bar closes the spinner, the auth page and
                        // this activity without opening any other screen.
                        findViewById(R.id.rl_finish_title_oneclick_ac).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideLoadingDialog();
                                verifyHelper.quitLoginPage();
                                finish();
                            }
                        });
                    }
                })
                .build());

        // 竖屏基础配置
        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder();

        // Outside the verify flows the SDK slogan is hidden and the number sits at offset 120,
        // shifted 85 left. In the verify flows the slogan shows authText at offset 230 and the
        // number moves to 120 + 130 = 250, 20 beyond the slogan's offset.
        if (!"verify_phone_setpaypwd".equals(comeType) && !comeType.equals("verify_phone_changebind")) {
            builder.setSloganHidden(true)
                    .setNumFieldOffsetY(getNumberOffsetY())
                    .setNumberFieldOffsetX(-85);
        } else {
            // 显示运营商标语
            builder.setSloganHidden(false)
                    .setSloganText(authText)
                    .setSloganTextSize(12)
                    .setSloganTextColor(Color.parseColor("#999999"))
                    .setSloganOffsetY(230)
                    .setNumberSize(27)
                    .setNumberColor(Color.parseColor("#222222"))
                    .setNumFieldOffsetY(120 + 130);
        }
        // Login button background: a rectangle with 23 dp corners, filled with the skin's main
        // color.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(mContext, 23));
        gradientDrawable.setColor(ConfigHelper.getColorMainInt(mContext));
        // The privacy links take their URLs from the server config. The checkbox starts from
        // privacyChecked, which is still false here because this runs from init before any click.
        // Login button text and offset come from the per-flow helpers.
        verifyHelper.setAuthUIConfig(builder
                //状态栏配置
                .setStatusBarColor(Color.WHITE)
                .setLightColor(true)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

                //导航栏配置
                .setNavHidden(true)
                .setWebNavTextColor(Color.BLACK)
                .setWebNavReturnImgPath(this.getResources().getResourceName(R.mipmap.icon_arrow_left))

                //logo配置
                .setLogoHidden(true)

                //号码栏配置
                .setNumberSize(27)
                .setNumberColor(Color.parseColor("#222222"))



                //登录按钮配置
                .setLogBtnText(getLoginButtonText())
                .setLogBtnHeight(45)
                .setLogBtnOffsetY(getLoginButtonOffsetY())
                .setLogBtnBackgroundDrawable(gradientDrawable)

                .setSwitchAccHidden(true)
                .setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                .setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#507DAF"))
                .setPrivacyBefore("我已阅读并同意 ")
                .setPrivacyState(privacyChecked)
                .setCheckboxHidden(false)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyOffsetY_B(15)
                .setScreenOrientation(screenOrientation)
                .create());
    }

    /**
     * Does nothing when the dialog was never created.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //切换其他手机号按钮的文案
    public final String getChangeButtonText() {
        // Text of the other-number button for each flow. For example, find_pwd gives "其他手机号码找回",
        // and an unknown comeType gives "".
        String centerText = "";
        if (comeType.equals("find_pwd")) {
            //找回密码
            centerText = "其他手机号码找回";
        } else if (comeType.equals("third_bindphone")) {
            //绑定手机号
            centerText = "其他手机号码绑定";
        } else if (comeType.equals("verify_phone_changebind")) {
            //如换绑手机号，则中间定义为==   验证绑定手机
            centerText = "其他手机号码验证";
        } else if (comeType.equals("bind_newphone")) {
            //绑定新手机号
            centerText = "其他手机号码绑定";
        } else if ("verify_phone_setpaypwd".equals(comeType)) {
            //验证绑定手机号
            centerText = "其他手机号码验证";
        }
        return centerText;
    }

    /**
     * Text of the SDK login button for each flow: "找回" for recovery, "绑定" for both binding flows
     * and "验证" for both verify flows. Unknown types get "".
     */
    public final String getLoginButtonText() {
        String buttonText = "";
        if (comeType.equals("find_pwd")) {
            //找回密码
            buttonText = "本机号码一键找回";
        } else if (comeType.equals("third_bindphone")) {
            //绑定手机号
            buttonText = "本机号码一键绑定";
        } else if (comeType.equals("verify_phone_changebind")) {
            buttonText = "本机号码一键验证";//换绑时为一键验证，其他同理
        } else if (comeType.equals("bind_newphone")) {
            //新手机号绑定手机号
            buttonText = "本机号码一键绑定";
        } else if ("verify_phone_setpaypwd".equals(comeType)) {
            //验证绑定手机号
            buttonText = "本机号码一键验证";
        }
        return buttonText;
    }

    /**
     * Returns 120 outside the two verify flows and 140 inside them. It feeds the number offset
     * outside the verify flows and the carrier-label spacer height (value + 65 dp).
     */
    public final int getNumberOffsetY() {// 手机号位置
        return !"verify_phone_setpaypwd".equals(comeType) &&
                !comeType.equals("verify_phone_changebind") ? 120 : 140;
    }

    /**
     * Returns 260 outside the verify flows and 320 inside them. It feeds the SDK login button
     * offset and, plus 100 dp, the top margin of the center layout.
     */
    public final int getLoginButtonOffsetY() {// 切换中间按钮框位置
        return !"verify_phone_setpaypwd".equals(comeType) &&
                !comeType.equals("verify_phone_changebind") ? 260 : 260 + 60;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Back does not call the superclass. It closes the spinners and the SDK page and then
     * finishes. onEvent reuses this path.
     */
    @Override
    public void onBackPressed() {
        hideLoadingDialog();
        verifyHelper.hideLoginLoading();
        verifyHelper.quitLoginPage();
        finish();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    //查询该手机号是否已绑定其他账号
    public final void checkPhoneBinding() {
        // bindType is 1 when the stored user has no phone and 3 when one exists. It is passed on
        // to the bind request or to the exception screen.
        boolean isPhone = TextUtils.isEmpty(UserManager.getInstance().getPhone());
        final int bindType = isPhone ? 1 : 3;
        HashMap<String, Object> params = new HashMap<>();
        params.put("umeng_record_id", umengRecordId);
        ApiClient.getInstance().create(UserApi.class).changePlatformPre(params).enqueue(new ApiCallback<BaseEntity<BindInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<BindInfoEntity> info) {
                // A user_id of 0 lets binding go ahead. Any other id opens BindExceptionActivity
                // with the number, record id, bindType and open_national false, then closes the
                // auth page.
                if (info.getData().getUser_id() == 0) {
                    bindPhoneByUmeng(bindType);
                } else {
                    //存在--给出对应提示
                    verifyHelper.hideLoginLoading();
                    BindInfoEntity bindInfoEntity = info.getData();
                    bindInfoEntity.setPhone(phone);
                    bindInfoEntity.setUmeng_record_id(umengRecordId);
                    bindInfoEntity.setBindType(bindType);
                    bindInfoEntity.setOpen_national(false);
                    Intent intent = new Intent(mContext, BindExceptionActivity.class);
                    intent.putExtra("beanData", bindInfoEntity);
                    startActivity(intent);
                    verifyHelper.quitLoginPage();
                    finish();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int responseBodyCode) {
                // On failure only the SDK spinner closes, and the auth page stays open.
                verifyHelper.hideLoginLoading();
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> o, int responseBodyCode) {
                verifyHelper.hideLoginLoading();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    //开始绑定手机号
    public final void bindPhoneByUmeng(final int bindType) {
        // Sends the record id and bindType to changeMobile. Success updates local state as
        // described inside; failures do nothing except close the spinner in onAfter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("umeng_record_id", umengRecordId);
        params.put("type", bindType);
        ApiClient.getInstance().create(UserApi.class).changeMobile(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> info) {
                // Updates the stored user with the new phone and empty country and intelcode, then
                // clears the cached settings and the cookies. After that it posts BindPhoneEvent
                // and returns result code 109.
                UserDataEntity userEntity = UserManager.getInstance().getUserDataEntity();
                // "" + phone stores the text "null" if the decode returned no mobile.
                userEntity.setPhone("" + phone);
                userEntity.setCountry("");
                userEntity.setIntelcode("");
                DaoSessionManager.getInstance().updateUser(userEntity);
                BaseSettingUtils.getInstance().clearUserInfo();
                SystemCookieUtil.removeCookie();
                // 绑定手机号事件
                MyApplication.getBus().post(new BindPhoneEvent());
                // Only the toast is posted to the UI thread. The other calls in this callback run
                // directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                    }
                });
                verifyHelper.quitLoginPage();
                // Result code 109 goes back to the activity that started this one for a result.
                setResult(109);
                finish();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int responseBodyCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> o, int responseBodyCode) {

            }

            @Override
            public void onAfter() {
                // Runs after every outcome, so the SDK spinner closes whether the bind succeeds or
                // fails.
                verifyHelper.hideLoginLoading();
            }
        });
    }

    //一键验证失败后提示切换到其他方式
    public final void showSwitchTip() {
        // Shows at most one toast per "700002" click, and none if the failure came without such a
        // click. For example, the title "找回密码" gives "找回密码失败\n切换到其他方式！".
        if (fallbackPending) {
            fallbackPending = false;
            TipToast.getInstance().showToast(mContext, title + "失败\n切换到其他方式！");
        }
    }

    //账号存在--给出对应提示
    public final void goToRegisterFull(final String username) {
        // The dialog is built with MyApplication.umAuthContext and cached. If that context is
        // null, the dialog stays null and show throws; the catch then shows the same message as a
        // toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (registeredDialog == null) {
                        if (MyApplication.umAuthContext != null) {
                            registeredDialog = new CustomViewDialog.Builder(MyApplication.umAuthContext)
                                    .inflateContent(R.layout.dialog_custom)
                                    .setThemeResId(R.style.DialogTheme)
                                    .setScrollableStyledText(R.id.content, "该手机已被 " + username + " 注册", 17, Color.parseColor("#000000"), false)
                                    .setCancelable(false)
                                    .setStyledText(R.id.cancel, "取消", 17, Color.parseColor("#007AFF"), false, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Cancel only dismisses the dialog, leaving the auth
                                            // page open.
                                            registeredDialog.dismiss();
                                        }
                                    })
                                    .setStyledTextWithListener(R.id.ok, "前去登录", 17, Color.parseColor("#007AFF"), true, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The login option closes the dialog, both spinners,
                                            // the auth page and this activity, then opens
                                            // LoginActivity.
                                            registeredDialog.dismiss();
                                            verifyHelper.hideLoginLoading();
                                            hideLoadingDialog();
                                            verifyHelper.quitLoginPage();
                                            startActivity(new Intent(mContext, LoginActivity.class));
                                            finish();
                                        }
                                    }).
                                            create();
                        }
                    }
                    registeredDialog.show();
                } catch (Exception e) {
                    Toast.makeText(mContext, "该手机已被 " + username + " 注册", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //验证绑定手机号，成功后进入下一步
    public final void changeBind() {
        // Asks the server to verify the number behind the record id with type 8. comeType then
        // picks the next screen.
        final HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("type", 8);
            params.put("umeng_record_id", umengRecordId);
        } catch (Exception e) {
        }
        ApiClient.getInstance().create(AccountApi.class).verifyPhone(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> info) {
                //进行下一步
                verifyHelper.quitLoginPage();
                // Success always closes the auth page and this activity. Change-bind continues to
                // BindPhoneActivity, and pay-password continues to NewSetPayPwdActivity.
                if (comeType.equals("verify_phone_changebind")) {
                    Intent intent = new Intent(mContext, BindPhoneActivity.class);//跳转到--绑定新手机号
                    startActivity(intent);
                } else if ("verify_phone_setpaypwd".equals(comeType)) {
                    Intent intent = new Intent(mContext, NewSetPayPwdActivity.class);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int responseBodyCode) {
            }

            // A non-success reply offers manual verification only in the pay-password flow.
            // Change-bind, like a network failure, only closes the spinner in onAfter.
            @Override
            public void onOtherRet(BaseEntity<String> o, int responseBodyCode) {
                if ("verify_phone_setpaypwd".equals(comeType)) {
                    startMobileSwitchFallbackDialog();
                }
            }

            @Override
            public void onAfter() {
                verifyHelper.hideLoginLoading();
            }
        });
    }

    //一键验证失败，提示改用手动验证
    private void startMobileSwitchFallbackDialog() {
        // The processing guard shows the dialog at most once until a "700002" click resets it.
        // Both onTokenFailed and the non-success reply in changeBind call here.
        try {
            if (!processing) {
                processing = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Built once with MyApplication.umAuthContext and reused on later calls.
                        if (failDialog == null) {
                            if (MyApplication.umAuthContext != null) {
                                failDialog = new CustomViewDialog.Builder(MyApplication.umAuthContext)
                                        .inflateContent(R.layout.dialog_custom)
                                        .setThemeResId(R.style.DialogTheme)
                                        .setScrollableStyledText(R.id.content, "一键验证失败去试试手动验证哦", 12, Color.parseColor("#000000"), false)
                                        .setCancelable(false)
                                        .setStyledText(R.id.cancel, "取消", 17, Color.parseColor("#007AFF"), false, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Cancel abandons the flow: it closes the dialog,
                                                // both spinners, the auth page and this activity.
                                                failDialog.dismiss();
                                                verifyHelper.hideLoginLoading();
                                                hideLoadingDialog();
                                                verifyHelper.quitLoginPage();
                                                finish();
                                            }
                                        })
                                        .setStyledTextWithListener(R.id.ok, "前往", 17, Color.parseColor("#007AFF"), true, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The go option closes everything and opens the
                                                // manual pay-password verification screen instead.
                                                failDialog.dismiss();
                                                verifyHelper.hideLoginLoading();
                                                hideLoadingDialog();
                                                verifyHelper.quitLoginPage();
                                                startActivity(new Intent(mContext, VerifySetPayPwdActivity.class));
                                                finish();
                                            }
                                        }).
                                                create();
                            }
                        }
                        failDialog.show();
                    }
                });
            }
        } catch (Exception e) {
            // Shown if scheduling the dialog throws.
            TipToast.getInstance().showToast(mContext, title + "失败\n请选择其他方式！");
        }

    }

    //登录状态变化时关闭页面
    public void onEvent(LoginStatusEvent event) {
        // Any LoginStatusEvent closes the page the same way as back, whatever its value.
        onBackPressed();
    }
}
