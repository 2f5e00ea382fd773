/*
 * Runs the carrier one-click registration flow. It builds a UMVerifyHelper with token, pre-login
 * and UI-click listeners, styles the carrier authorization page, then requests a login token. A
 * token the SDK accepts is sent to the server through UserApi.decodeUmengToken. Depending on the
 * reply, the user is told to log in, is registered directly through RegisterManager, or is sent to
 * OneClickLoginUserInfoActivity. Most token failures fall back to RegistIdentifyPhoneActivity.
 * init must call initVerifyHelper before setupAuthPage and getLoginToken, because both use
 * verifyHelper.
 */
package com.zallalix.forum.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.entity.login.v5_0.UmengTokenDecodeEntity;
import com.zallalix.forum.util.RegisterManager;
import com.zallalix.forum.util.OneClickLoginUtil;
import com.zallalix.forum.wedgit.ToastHelper;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.base.util.DefaultBus;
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
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;

import callback.ApiCallback;

import app.dialog.LoadingDialog;

import java.util.HashMap;

import retrofit2.Call;

import app.api.UserApi;

import event.LoginStatusEvent;

/**
 * 一键注册入口activity
 */
public class OneClickRegisterActivity extends BaseActivity {
    /**
     * Kept as a field so the same listener instance is handed to createVerifyHelper.
     */
    public UMTokenResultListener tokenListener;
    public UMVerifyHelper verifyHelper; // 授权页面管理类
    /**
     * Record id from the token decode reply; it is set before either registration branch reads it.
     */
    public String umengRecordId;
    /**
     * Stays empty when the carrier code is not one of the three known ones, so the slogan and the
     * failure log then carry an empty label.
     */
    public String carrierName = ""; //  运营商名字
    /**
     * Once true, later token failures skip the fallback to phone registration.
     */
    public boolean otherLoginClicked; // 是否已转到其他方式注册
    /**
     * Set by the auth page click listener for code 700002, and cleared the first time the failure
     * toast is shown.
     */
    public boolean failureToastPending; // 失败时是否弹出提示
    /**
     * Created on first show and reused afterwards.
     */
    public LoadingDialog loadingDialog;
    /**
     * Value from LoginActivity.getLoginStyle; "1" selects dark text on a white page, and any other
     * value selects white text on a skin background.
     */
    public String loginStyle;

    /**
     * Left empty; this screen's look comes from the authorization page configuration in
     * setupAuthPage.
     */
    @Override
    public void setAppTheme() {

    }

    /**
     * Shared exit path: closes the helper's loading indicator and authorization page, dismisses
     * the app dialog, then finishes. It is used by back press, the login event, the title back
     * button and both token outcomes.
     */
    private void finishActivity() {
        verifyHelper.hideLoginLoading();
        verifyHelper.quitLoginPage();
        hideLoadingDialog();
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Read before setupAuthPage, which branches on loginStyle.
        loginStyle = LoginActivity.getLoginStyle(this);
        // Registers for LoginStatusEvent; paired with the unregister in onDestroy.
        MyApplication.getBus().register(this);
        initVerifyHelper();
        // 获取当前运营商名字
        String curCarrierName = "" + verifyHelper.getCurrentCarrierName();
        //设置授权界面相关属性
        if ("CMCC".equals(curCarrierName)) {
            // Example: a carrier code of "CUCC" picks the second label. Any other code leaves
            // carrierName empty, including a null code, which the string concatenation above turns
            // into "null".
            carrierName = "中国移动认证";
        } else if ("CUCC".equals(curCarrierName)) {
            carrierName = "中国联通认证";
        } else if ("CTCC".equals(curCarrierName)) {
            carrierName = "中国电信认证";
        }
        // The dialog goes up before the token request; the token callbacks, the decode callbacks
        // or finishActivity take it down.
        showLoadingDialog("正在请求服务器");
        // The page is configured before the token request, so the helper already holds the layouts
        // and UI config when the request runs.
        setupAuthPage();
        // 获取登录VToken
        verifyHelper.getLoginToken(mContext, 5000);
    }

    @Override
    public void onBackPressed() {
        // Back leaves through finishActivity, so the authorization page and the dialog close along
        // with this activity.
        finishActivity();
    }

    /**
     * Reuses a single LoadingDialog, creating it only on the first call.
     */
    public final void showLoadingDialog(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    private void hideLoadingDialog() {
        // Does nothing when no dialog was ever shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(LoginStatusEvent event) {
        // Any LoginStatusEvent delivered here closes this flow, whatever its status value.
        finishActivity();
    }

    /**
     * Builds the three listeners and then the helper; the listeners come first because
     * createVerifyHelper takes them as arguments.
     */
    public final void initVerifyHelper() {
        tokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String result) {
                // Work is posted with runOnUiThread, so dialogs, toasts and startActivity run on
                // the main thread whatever thread the SDK calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        boolean opend = false;
                        // The app dialog is dismissed here only when the authorization activity is
                        // on the stack; otherwise it stays up during the server call below.
                        if (ActivityStackUtils.isActivityExist(LoginAuthActivity.class)) {
                            opend = ActivityStackUtils.isActivityExist(LoginAuthActivity.class);
                        }
                        if (opend) {
                            dismissLoadingDialog(OneClickRegisterActivity.this);
                        }
                        try {
                            // The raw result is parsed with fastjson. Any exception in this block
                            // is caught and ignored, so a malformed result ends the callback with
                            // no visible effect.
                            UMTokenRet ret = JSON.parseObject(result, UMTokenRet.class);
                            String code = ret.getCode();
                            // Code 600001 takes no action, and only code 600000 goes on to the
                            // server; any other code does nothing here.
                            if ("600001".equals(code)) {

                            } else if ("600000".equals(code)) {
                                String token = ret.getToken(); // 获取用户的token，发到服务器验证
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("token", token);
                                // The token is posted under the key "token"; the reply carries the
                                // record id, an account flag and the mobile number.
                                ApiClient.getInstance().create(UserApi.class).decodeUmengToken(hashMap).enqueue(new ApiCallback<BaseEntity<UmengTokenDecodeEntity>>() {
                                    @Override
                                    public void onAfter() {
                                        // Hides the helper's own loading indicator once the
                                        // request has ended.
                                        getVerifyHelper(OneClickRegisterActivity.this).hideLoginLoading();
                                    }

                                    @Override
                                    public void onFail(Call<BaseEntity<UmengTokenDecodeEntity>> call, Throwable t, int retryCount) {
                                        // A network failure or a non-success ret only closes the
                                        // app dialog; the authorization page stays open for
                                        // another try.
                                        dismissLoadingDialog(OneClickRegisterActivity.this);
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<UmengTokenDecodeEntity> data, int ret) {
                                        dismissLoadingDialog(OneClickRegisterActivity.this);
                                    }

                                    @Override
                                    public void onSuc(final BaseEntity<UmengTokenDecodeEntity> data) {
                                        // Stored first, because both registration branches below
                                        // read umengRecordId.
                                        setUmengRecordId(OneClickRegisterActivity.this, data.getData().getUmeng_record_id());
                                        // A has_account value of 1 only shows a toast. This page
                                        // stays open, since the cleanup at the end sits inside the
                                        // else branch.
                                        if (1 == data.getData().getHas_account()) { // 已有账号
                                            Toast.makeText(getContextForToast(OneClickRegisterActivity.this), "此号码已有账号，请直接前往登录", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // With account type two, registration happens here
                                            // without the user-info screen; success is announced
                                            // as LoginStatusEvent(0).
                                            if (RegisterManager.INSTANCE.isAccountTypeTwo()) {
                                                RegisterManager.INSTANCE.registerWithUmengPhone(getContextForAutoRegister(OneClickRegisterActivity.this), umengRecordId, data.getData().getMobile(), new RegisterManager.RegisterListener() {
                                                    @Override
                                                    public void onSuccess() {
                                                        DefaultBus.post(new LoginStatusEvent(0));
                                                    }

                                                    @Override
                                                    public void onFailure(@NonNull String message) {
                                                        // A registration failure only shows the message
                                                        // returned by RegisterManager.
                                                        Toast.makeText(getContextForToastMessage(OneClickRegisterActivity.this), message, Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            } else {
                                                // Otherwise the user-info screen gets the record id,
                                                // carrier label and phone number as extras under
                                                // these keys.
                                                Intent intent = new Intent(getContextForUserInfo(OneClickRegisterActivity.this), OneClickLoginUserInfoActivity.class);
                                                intent.putExtra("umeng_record_id", umengRecordId);
                                                intent.putExtra("carrierName", carrierName);
                                                intent.putExtra("phone", data.getData().getMobile());
                                                startActivity(intent);
                                            }
                                            // Both registration branches close the flow, then
                                            // detach this activity's listeners and extra layouts
                                            // from the helper.
                                            finishActivity();
                                            verifyHelper.setAuthListener(null);
                                            verifyHelper.setUIClickListener(null);
                                            verifyHelper.removeAuthRegisterViewConfig();
                                            verifyHelper.removeAuthRegisterXmlConfig();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(final String result) {
                runOnUiThread(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void run() {
                        try {
                            // Failure results are parsed the same way. Both loading indicators
                            // close before the code is checked, so they go away for every code,
                            // 700001 included.
                            UMTokenRet ret = JSON.parseObject(result, UMTokenRet.class);
                            String code = ret.getCode();
                            dismissLoadingDialog(OneClickRegisterActivity.this);
                            verifyHelper.hideLoginLoading();
                            // Code 700001 stops after closing the indicators; any other code is
                            // logged and leads to the fallback screen.
                            if ("700001".equals(code)) {

                            } else {//其他原因导致的获取Token失败
                                // Logs the helper version, carrier label, code and message through
                                // OneClickLoginUtil.
                                OneClickLoginUtil.reportLoginLog(getContextForLog(OneClickRegisterActivity.this), verifyHelper.getVersion(), carrierName, code, ret.getMsg());
                                // Makes the fallback run once: a later failure callback finds
                                // otherLoginClicked true and does nothing more.
                                if (!otherLoginClicked) {
                                    otherLoginClicked = true;
                                    // The toast appears only if the auth page reported code 700002
                                    // earlier; clearing the flag keeps it from showing again.
                                    if (failureToastPending) {
                                        failureToastPending = false;
                                        ToastHelper.getInstance().showToast(getContextForFailureToast(OneClickRegisterActivity.this), "一键注册失败\n请通过其他方式注册账号！");
                                    }
                                    verifyHelper.quitLoginPage();
                                    // Passes on this activity's own phone extra when there is one,
                                    // or null.
                                    String phone = getIntent() == null ? null : getIntent().getStringExtra("phone");
                                    startActivity(new Intent(getContextForPhoneRegist(OneClickRegisterActivity.this), RegistIdentifyPhoneActivity.class).putExtra("phone", phone));
                                    finishActivity();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        };
        // Only posts empty runnables to the UI thread; it exists because createVerifyHelper takes
        // a pre-login listener.
        UMPreLoginResultListener preLoginListener = new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onTokenFailed(final String result, final String detail) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };

        /**
         * 授权页点击事件回调类
         */
        UMAuthUIControlClickListener clickListener = new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // Only code 700002 arms the failure toast; every other click code is ignored.
                if ("700002".equals(code)) {
                    failureToastPending = true;
                }
            }
        };

        // Stored in a field, because init, setupAuthPage and both token callbacks use the helper
        // after this returns.
        verifyHelper = OneClickLoginUtil.createVerifyHelper(mContext, tokenListener, preLoginListener, clickListener);
    }

    public static Context getContextForDimen(OneClickRegisterActivity oneClickRegisterActivity) {
        // Like every getContextFor accessor in this class, returns mContext; they differ only in
        // which call site uses them.
        return oneClickRegisterActivity.mContext;
    }

    public static Context getContextForMarginLeft(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.mContext;
    }

    public static Context getContextForMarginTop(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.mContext;
    }

    public static Context getContextForPhoneRegistClick(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.mContext;
    }

    public static Context getContextForToast(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.mContext;
    }

    public static Context getContextForAutoRegister(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.mContext;
    }

    public static Context getContextForMarginRight(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.mContext;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Configures the authorization page: three XML layouts added to the page, then a UI config
     * whose colours depend on loginStyle.
     */
    public final void setupAuthPage() {
        int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only on API 26 is the orientation SCREEN_ORIENTATION_BEHIND; every other version uses
        // sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // Earlier configs are removed first, so a repeated call does not stack duplicate layouts.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();
        int resId = R.layout.layout_appname;
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(resId, new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Gives the spacer above the app name a fixed height of 190 dp, converted to
                // pixels.
                int statuHeight = DensityUtils.dp2px(getContextForDimen(OneClickRegisterActivity.this), 190);
                params.height = statuHeight;
                findViewById(R.id.space_appname).setLayoutParams(params);
                TextView tv_login = (TextView) findViewById(R.id.appnameTv);
                // Style "1" uses dark text and any other style uses white, matching the two UI
                // configs below.
                if ("1".equals(loginStyle)) {
                    tv_login.setTextColor(Color.parseColor("#222222"));
                } else {
                    tv_login.setTextColor(Color.WHITE);
                }
                tv_login.setText(getString(R.string.app_name));
            }
        }).build());
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.layout_oneclick_center, new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                // Hides the bind-account entry, then places the switch button block 385 dp from
                // the top with 30 dp side margins.
                findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.setMargins(DensityUtils.dp2px(getContextForMarginLeft(OneClickRegisterActivity.this), 30), DensityUtils.dp2px(getContextForMarginTop(OneClickRegisterActivity.this), 385), DensityUtils.dp2px(getContextForMarginRight(OneClickRegisterActivity.this), 30), 0);
                findViewById(R.id.ll_oneclick_ac).setLayoutParams(params);
                TextView changeBt = (TextView) findViewById(R.id.changeBt_oneclick_ac);
                changeBt.setText("其他手机号码注册");
                if ("1".equals(loginStyle)) {
                    changeBt.setTextColor(Color.parseColor("#222222"));
                    changeBt.setBackgroundResource(R.drawable.bg_new_find_pwd);
                } else {
                    changeBt.setTextColor(Color.WHITE);
                    changeBt.setBackgroundResource(R.drawable.login_account_bg);
                }
                // Opens phone registration without finishing this activity, unlike the fallback in
                // onTokenFailed.
                changeBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getContextForPhoneRegistClick(OneClickRegisterActivity.this), RegistIdentifyPhoneActivity.class));
                    }
                });
            }
        }).build());
        // 标题
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.title_onclicklogin, new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The title spacer matches the status bar height, so the title sits below the bar
                // while the page is drawn full screen.
                int statuHeight = ClickUtil.getStatusBarHeight(OneClickRegisterActivity.this);
                params.height = statuHeight;
                findViewById(R.id.view_title_oneclick).setLayoutParams(params);
                // One back image is hidden and the other shown, with its icon picked by
                // loginStyle.
                findViewById(R.id.backiv_title_oneclick).setVisibility(View.GONE);
                ImageView backIv = (ImageView) findViewById(R.id.back_title_oneclick);
                backIv.setVisibility(View.VISIBLE);
                if ("1".equals(getLoginStyle(OneClickRegisterActivity.this))) {
                    backIv.setImageResource(R.mipmap.icon_arrow_left);
                } else {
                    backIv.setImageResource(R.mipmap.ic_record_top_back);
                }
                // The title's back area leaves through finishActivity, the same as the system back
                // key.
                findViewById(R.id.rl_finish_title_oneclick).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishActivity();
                    }
                });
            }
        }).build());
        // Rounded 23 dp background in the configured main colour, used for the register button in
        // both configs.
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadius(DensityUtils.dp2px(mContext, 23));
        bgDrawable.setColor(ConfigHelper.getColorMainInt(mContext));
        if ("1".equals(loginStyle)) {
            // Style "1" gives a white status bar with dark icons and grey or dark text. Both
            // branches share the logo, slogan, number, button, privacy and orientation settings.
            // The two privacy links come from the app config copywriting, and
            // setPrivacyState(false) leaves the agreement box unchecked.
            verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder().setStatusBarColor(Color.WHITE).setLightColor(true).setStatusBarUIFlag(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).setNavHidden(true).setWebNavTextColor(Color.BLACK).setWebNavReturnImgPath(getResources().getResourceName(R.mipmap.icon_arrow_left)).setLogoHidden(false).setLogoImgPath("img_abouts").setLogoWidth(80).setLogoHeight(80).setSloganText(carrierName).setSloganTextSize(15).setSloganTextColor(Color.parseColor("#999999")).setSloganOffsetY(200).setNumberSize(22).setNumberColor(Color.parseColor("#222222")).setNumFieldOffsetY(220).setLogBtnText("本机号码一键注册").setLogBtnHeight(45).setLogBtnOffsetY(290).setLogBtnBackgroundDrawable(bgDrawable).setSwitchAccHidden(true).setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getService_provision_content()).setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getPrivacy_policy()).setAppPrivacyColor(Color.GRAY, Color.parseColor("#507DAF")).setPrivacyBefore("我已阅读并同意 ").setPrivacyState(false).setCheckboxHidden(false).setAuthPageActIn("in_activity", "out_activity").setAuthPageActOut("in_activity", "out_activity").setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》").setScreenOrientation(requestedOrientation).create());
        } else {
            // Other styles draw a transparent status bar over a skin background image, with white
            // text throughout.
            verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder().setPageBackgroundPath("qf_skin_login_bg_png").setStatusBarColor(Color.TRANSPARENT).setLightColor(false).setStatusBarUIFlag(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).setNavHidden(true).setWebNavTextColor(Color.BLACK).setWebNavReturnImgPath(getResources().getResourceName(R.mipmap.icon_arrow_left)).setLogoHidden(false).setLogoImgPath("img_abouts").setLogoWidth(80).setLogoHeight(80).setSloganText(carrierName).setSloganTextSize(15).setSloganTextColor(Color.WHITE).setSloganOffsetY(200).setNumberSize(22).setNumberColor(Color.WHITE).setNumFieldOffsetY(220).setLogBtnText("本机号码一键注册").setLogBtnHeight(45).setLogBtnOffsetY(290).setLogBtnBackgroundDrawable(bgDrawable).setSwitchAccHidden(true).setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getService_provision_content()).setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getPrivacy_policy()).setAppPrivacyColor(Color.WHITE, Color.WHITE).setPrivacyBefore("我已阅读并同意 ").setPrivacyState(false).setCheckboxHidden(false).setAuthPageActIn("in_activity", "out_activity").setAuthPageActOut("in_activity", "out_activity").setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》").setScreenOrientation(requestedOrientation).create());
        }
    }

    public static String getCarrierName(OneClickRegisterActivity oneClickRegisterActivity) {
        // These static accessors and setters expose fields and private methods to any caller
        // holding an instance; the anonymous listeners above use several of them.
        return oneClickRegisterActivity.carrierName;
    }

    public static boolean isOtherLoginClicked(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.otherLoginClicked;
    }

    public static boolean isFailureToastPending(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.failureToastPending;
    }

    public static String getLoginStyle(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.loginStyle;
    }

    public static Context getContextForFailureToast(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.mContext;
    }

    public static Context getContextForToastMessage(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.mContext;
    }

    public static Context getContextForPhoneRegist(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.mContext;
    }

    public static UMVerifyHelper getVerifyHelper(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.verifyHelper;
    }

    public static String getUmengRecordId(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.umengRecordId;
    }

    public static Context getContextForLog(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.mContext;
    }

    public static void setOtherLoginClicked(OneClickRegisterActivity oneClickRegisterActivity, boolean otherLoginClicked) {
        oneClickRegisterActivity.otherLoginClicked = otherLoginClicked;
    }

    public static void setFailureToastPending(OneClickRegisterActivity oneClickRegisterActivity, boolean failureToastPending) {
        oneClickRegisterActivity.failureToastPending = failureToastPending;
    }

    public static void setUmengRecordId(OneClickRegisterActivity oneClickRegisterActivity, String umengRecordId) {
        oneClickRegisterActivity.umengRecordId = umengRecordId;
    }

    public static void closePage(OneClickRegisterActivity oneClickRegisterActivity) {
        // Runs the same cleanup as finishActivity.
        oneClickRegisterActivity.finishActivity();
    }

    public static void dismissLoadingDialog(OneClickRegisterActivity oneClickRegisterActivity) {
        // Delegates to hideLoadingDialog, which does nothing when no dialog exists.
        oneClickRegisterActivity.hideLoadingDialog();
    }

    public static Context getContextForUserInfo(OneClickRegisterActivity oneClickRegisterActivity) {
        return oneClickRegisterActivity.mContext;
    }
}
