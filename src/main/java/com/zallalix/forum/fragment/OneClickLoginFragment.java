/*
 * Runs a carrier one-click phone login through the UMVerify SDK and falls back to other login
 * screens when it cannot finish. init waits until base settings have a session, then
 * startOneClickLogin builds the SDK helper and its listeners, styles the SDK's auth page and asks
 * for a token. A code-600000 token goes to the server to be decoded into a record id, and that id
 * is then sent to the login endpoint. Failure codes close the auth page and hand control to
 * routeToLoginPage, which picks a fallback screen. The auth page also carries QQ, WeChat and Weibo
 * buttons; their web results come back as bus events and go to the server's third-party login. The
 * listeners share state through this fragment's fields, such as tokenRequestDone, privacyChecked
 * and umengRecordId.
 */
package com.zallalix.forum.fragment;

import android.app.ProgressDialog;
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

import androidx.annotation.RequiresApi;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.login.LoginSmsActivity;
import com.zallalix.forum.activity.login.ThirdLoginBindPhoneActivity;
import com.zallalix.forum.activity.login.ThirdLoginFillUserInfoActivity;
import com.zallalix.forum.entity.login.v5_0.UmengTokenDecodeEntity;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.OneClickLoginUtil;
import com.zallalix.forum.util.ThirdPartyLogin;
import com.zallalix.forum.wedgit.ToastHelper;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMActivityResultListener;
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
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.NetworkUtils;
import com.miterix.utilslibrary.ResUtils;
import com.cyrofen.base.util.ScreenUtils;

import app.dialog.LoadingDialog;
import app.dialog.ProgressDialogFactory;
import app.prinevo.PrineVoHolder;

import callback.ApiCallback;

import app.config2.AppGlobals;

import database.DaoSessionManager;

import user.UserManager;

import app.api.UserApi;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class OneClickLoginFragment extends BaseFragment {

    /**
     * Created in initTokenListeners and used by every later step, so nothing that touches it may
     * run before startOneClickLogin.
     */
    public UMVerifyHelper verifyHelper;//sdk辅助类
    public UMTokenResultListener tokenListener; // 取号结果回调
    public String slogan = "";
    /**
     * Becomes true when onTokenSuccess sees code 600001. onTokenFailed uses it to tell a failure
     * before the auth page was shown from one after it.
     */
    public boolean tokenRequestDone = false; //是否收到过600001回调
    /**
     * Set on each failure handled while tokenRequestDone is false, so that failures arriving
     * within 5000 ms of the previous one do not route to the login page again.
     */
    public long lastTokenTime = 0; // 记录上一次取号失败处理的systime
    public String loginStyle;
    /**
     * Static, so it is shared by every instance and holds the value from the most recent
     * newInstance call. The value "pwd" hides the switch-account link and sends fallbacks to
     * LoginSmsActivity.
     */
    public static String comeType;
    public Toast toast;
    public ProgressDialog progressDialog;
    public ThirdPartyLogin thirdPartyLogin;
    public LoadingDialog loadingDialog;
    /**
     * Set by the auth page's 700002 click code and cleared by routeToLoginPage after it shows the
     * failure toast once.
     */
    public boolean showFailedToast = false; // 是否提示一键登录失败
    public boolean loginHandled;

    @Override
    public int getLayoutId() {
        // Read here because getLayoutId runs before init. loginStyle "1" picks the light colour
        // scheme across the auth page; any other value picks the skinned, white-text scheme.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        return R.layout.fragment_oneclicklogin;
    }

    /**
     * Chooses the fallback in routeToLoginPage: 1 is LoginFragment, 2 is LoginWxFragment, 3 is the
     * SMS activity, and any other value is LoginFragment.
     */
    public int backupLoginMode;
    public final static int LOGIN_MODE_PRIMARY = 1;
    public final static int LOGIN_MODE_WX = 2;

    @Override
    public void init() {
        try {
            // Any exception along this config chain, including a null link, leaves the mode at
            // LOGIN_MODE_PRIMARY.
            backupLoginMode = ConfigProvider.getInstance(getActivity()).getConfig().getOther_setting().getSystem().getBackup_login_mode();
        } catch (Exception e) {
            backupLoginMode = LOGIN_MODE_PRIMARY;
        }
        // Needed for the onEvent handlers below. onDestroy unregisters the fragment again.
        MyApplication.getBus().register(this);
        progressDialog = ProgressDialogFactory.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("授权成功，正在登录...");
        // This loading dialog covers the wait for settings and the token request. Token callbacks,
        // the close buttons and onDestroy dismiss it.
        showRequestingDialog("正在请求服务器");
        // The login flow starts either at once or on the first settings callback. In the callback
        // case it starts whatever value hasReceived carries.
        if (!BaseSettingUtils.getInstance().isSessionReady()) {
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean hasReceived) {
                    startOneClickLogin();
                }
            });
        } else {
            startOneClickLogin();
        }
    }

    /**
     * Mirrors the auth page's agreement checkbox through code 700003. Each third-party button
     * checks it before starting, and configAuthUi passes it as the checkbox's initial state.
     */
    public boolean privacyChecked = false;

    private void startOneClickLogin() {
        // Must come first because it creates verifyHelper, which the carrier lookup below reads.
        initTokenListeners(); // 初始化回调方法
        // Prefixing with "" turns a null carrier into the string "null", which matches none of the
        // branches. For an unrecognised carrier the slogan stays "".
        String carrierName = "" + verifyHelper.getCurrentCarrierName(); // 当前sim卡运营商
        if ("CMCC".equals(carrierName)) {
            slogan = "中国移动认证";
        } else if ("CUCC".equals(carrierName)) {
            slogan = "中国联通认证";
        } else if ("CTCC".equals(carrierName)) {
            slogan = "中国电信认证";
        }
        // Runs after the slogan is chosen because the UI config copies slogan into setSloganText
        // when it is built.
        configAuthUi(); // 授权页ui配置
        // Token results arrive later in tokenListener, which is set on verifyHelper through
        // createVerifyHelper.
        verifyHelper.getLoginToken(context, 5000); // 开始一键登录流程
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog and the SDK's auth page so neither outlives the fragment. The
        // null check covers a fragment destroyed before startOneClickLogin ran.
        dismissLoadingDialog();
        if (verifyHelper != null) {
            verifyHelper.hideLoginLoading();
            verifyHelper.quitLoginPage();
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * Does nothing once the fragment is detached. Any exception is swallowed, so callers cannot
     * tell whether the activity closed.
     */
    private void finishLoginActivity() {
        try {
            if (isAdded()) {
                // Opens the main tab screen first when the stack utility says it is needed, so
                // closing the login activity does not leave the user with no screen.
                if (ActivityStackUtils.needStartMainActivity()) {
                    startActivity(new Intent(context, MainTabActivity.class));
                }
                //正确关闭整个登录的activity
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {

        }
    }

    void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds the token, pre-login and UI-click listeners and hands all three to
     * OneClickLoginUtil.createVerifyHelper. The SDK helper therefore exists only after this method
     * runs.
     */
    private void initTokenListeners() {
        tokenListener = new UMTokenResultListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
            @Override
            public void onTokenFailed(final String msg) {
                // SDK callbacks are moved onto the UI thread because each branch touches dialogs,
                // fragments or activities.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UMTokenRet serverData = JSON.parseObject(msg, UMTokenRet.class);
                            String codeS = serverData.getCode();
                            // Also stored in the static lastErrorCode, so the latest failure code
                            // stays readable from anywhere in the class.
                            lastErrorCode = codeS;
                            // For 700001 the auth page is closed and LoginFragment is shown
                            // directly, whatever backupLoginMode is. This branch does not report a
                            // log.
                            if ("700001".equals(lastErrorCode)) {
                                verifyHelper.hideLoginLoading();
                                verifyHelper.quitLoginPage();
                                dismissLoadingDialog();
                                switchFragment(LoginFragment.newInstance(getArguments()));
                            } else {
                                // Failure before any 600001. Example: the first failure, with
                                // lastTokenTime at 0, always routes; a second failure 2000 ms
                                // later is skipped but still moves lastTokenTime forward.
                                if (!tokenRequestDone) {
                                    if (System.currentTimeMillis() - lastTokenTime > 5000) {
                                        routeToLoginPage(); // 请求token平台阻塞显示loading，遇到超时直接回退登录页面
                                    }
                                    lastTokenTime = System.currentTimeMillis();
                                } else {
                                    verifyHelper.hideLoginLoading();
                                    dismissLoadingDialog();
                                    // Once the auth page has been shown, code 700000 closes the
                                    // whole login activity and does not fall back. The early
                                    // return also skips the log report.
                                    if ("700000".equals(lastErrorCode)) {
                                        finishLoginActivity();
                                        return;
                                    }
                                    routeToLoginPage();
                                }
                                // Reached for every code except 700001 and 700000. A parse failure
                                // above throws into the empty catch, so nothing is reported.
                                OneClickLoginUtil.reportLoginLog(context, verifyHelper.getVersion(), slogan, lastErrorCode, serverData.getMsg());
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }

            @Override
            public void onTokenSuccess(final String msg) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loading dialog is dismissed only when the SDK's auth activity is
                        // both on the stack and on top, so the dialog stays up until that page
                        // covers it.
                        if ((ActivityStackUtils.isActivityExist(LoginAuthActivity.class) && ActivityStackUtils.isTopActivity(LoginAuthActivity.class))) {
                            dismissLoadingDialog();
                        }
                        try {
                            UMTokenRet data = JSON.parseObject(msg, UMTokenRet.class);
                            String codeS = data.getCode();
                            // 600001 marks that the auth page has been shown, which changes how
                            // onTokenFailed treats later failures.
                            if ("600001".equals(codeS)) {
                                tokenRequestDone = true;
                            } else if ("600000".equals(codeS)) {
                                // For 600000 the carrier token is sent to the server to decode.
                                // The record id from that reply feeds loginWithMobile.
                                String token = data.getToken();
                                HashMap<String, Object> h = new HashMap<>();
                                h.put("token", token);
                                ApiClient.getInstance().create(UserApi.class).decodeUmengToken(h).enqueue(new ApiCallback<BaseEntity<UmengTokenDecodeEntity>>() {
                                    @Override
                                    public void onFail(Call<BaseEntity<UmengTokenDecodeEntity>> call, Throwable t, int e) {
                                        // A network failure or an unexpected ret only removes the
                                        // loading indicators; the auth page stays open for another
                                        // try.
                                        verifyHelper.hideLoginLoading();
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<UmengTokenDecodeEntity> baseEntity, int ret) {
                                        verifyHelper.hideLoginLoading();
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onSuc(BaseEntity<UmengTokenDecodeEntity> data) {
                                        // Must be set before loginWithMobile, which reads
                                        // umengRecordId from this field rather than from an
                                        // argument.
                                        umengRecordId = data.getData().getUmeng_record_id();
                                        loginWithMobile(data.getData().getMobile());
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
        };
        // Both pre-login callbacks only post empty runnables, so pre-login results change no state
        // here.
        UMPreLoginResultListener preTokenListener = new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String msg) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //预取号成功
                    }
                });

            }

            @Override
            public void onTokenFailed(final String code, final String msg) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //预取号失败
                    }
                });
            }
        };
        UMAuthUIControlClickListener controlListener = new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Code 700002 arms the one-time failure toast in routeToLoginPage. Code 700003
                // carries the checkbox state as JSON in the field "isChecked".
                if ("700002".equals(code)) {
                    showFailedToast = true;
                } else if ("700003".equals(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonObj);
                        boolean isChecked = jsonObject.getBoolean("isChecked");
                        privacyChecked = isChecked;
                    } catch (JSONException e) {

                    }
                }
            }
        };
        verifyHelper = OneClickLoginUtil.createVerifyHelper(context, tokenListener, preTokenListener, controlListener);
        // The argument 2 is passed straight to the SDK's environment check. Its result comes back
        // through the listeners given above.
        verifyHelper.checkEnvAvailable(2);
        verifyHelper.setActivityResultListener(new UMActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Activity results received by the auth page are forwarded to UMShareAPI so that
                // third-party SDK logins started from that page can complete.
                UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    // 跳转登录页面
    public final void routeToLoginPage() {
        // Closes the auth page and loading dialog before choosing a fallback, so the next screen
        // is not left under them.
        verifyHelper.hideLoginLoading();
        verifyHelper.quitLoginPage();
        dismissLoadingDialog();
        if (showFailedToast) {
            showFailedToast = false;
            ToastHelper.getInstance().showToast(context, "一键登录失败\n请通过其他方式登录账号！");
        }
        // The "pwd" entry always opens LoginSmsActivity and skips backupLoginMode. In this case
        // the current fragment stays in place.
        if ("pwd".equals(comeType)) {
            startActivity(new Intent(context, LoginSmsActivity.class));
        } else {
            switch (backupLoginMode) {
                case LOGIN_MODE_PRIMARY:
                    switchFragment(LoginFragment.newInstance(getArguments()));
                    break;
                case LOGIN_MODE_WX:
                    switchFragment(LoginWxFragment.newInstance(getArguments()));
                    break;
                // Mode 3 opens the SMS screen and finishes the host activity instead of swapping
                // fragments.
                case 3:
                    startActivity(new Intent(context, LoginSmsActivity.class));
                    getActivity().finish();
                    break;
                default:
                    switchFragment(LoginFragment.newInstance(getArguments()));
                    break;
            }
        }
    }

    private void configAuthUi() {
        // Clears earlier registrations so that calling this again does not stack duplicate custom
        // views on the auth page.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();
        //配置status: appname 视图
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.layout_appname, new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // A fixed 190dp spacer pushes the app name down to its place on the auth page.
                layoutParams.height = DensityUtils.dp2px(context, 190);
                findViewById(R.id.space_appname).setLayoutParams(layoutParams);
                TextView appname = (TextView) findViewById(R.id.appnameTv);
                if ("1".equals(loginStyle)) {
                    appname.setTextColor(Color.parseColor("#222222"));
                } else {
                    appname.setTextColor(Color.WHITE);
                }
                appname.setText(getString(R.string.app_name));
            }
        }).build());
        // API 26 alone gets SCREEN_ORIENTATION_BEHIND; every other level locks to sensor portrait.
        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        verifyHelper.addAuthRegisterXmlConfig(
                new UMAuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.title_onclicklogin, new UMAbstractPnsViewDelegate() {
                            @Override
                            public void onViewCreated(View view) {
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // The spacer is sized to the status bar height so the title row
                                // sits below it, because the page is drawn with LAYOUT_FULLSCREEN.
                                layoutParams.height = ClickUtil.getStatusBarHeight(getActivity());
                                findViewById(R.id.view_title_oneclick).setLayoutParams(layoutParams);
                                findViewById(R.id.back_title_oneclick).setVisibility(View.GONE);
                                ImageView backIv = (ImageView) findViewById(R.id.backiv_title_oneclick);
                                backIv.setVisibility(View.VISIBLE);
                                if ("1".equals(loginStyle)) {
                                    backIv.setImageResource(R.mipmap.icon_close_25);
                                } else {
                                    backIv.setImageResource(R.mipmap.icon_close);
                                }
                                // The close button tears down the auth page and then the whole
                                // login activity, the same as a 700000 failure after the page was
                                // shown.
                                findViewById(R.id.rl_finish_title_oneclick).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismissLoadingDialog();
                                        verifyHelper.hideLoginLoading();
                                        verifyHelper.quitLoginPage();
                                        finishLoginActivity();
                                    }
                                });

                            }
                        })
                        .build());
        //配置其他手机号码登录按钮
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.layout_oneclick_center, new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                // The 385dp top margin places the "other phone number" button below the one-click
                // button, which is offset at 290dp.
                layoutParams.setMargins(DensityUtils.dp2px(context, 30), DensityUtils.dp2px(context, 385f), DensityUtils.dp2px(context, 30), 0);
                findViewById(R.id.ll_oneclick_ac).setLayoutParams(layoutParams);
                TextView changeBt = (TextView) findViewById(R.id.changeBt_oneclick_ac);
                changeBt.setText("其他手机号码登录");
                if ("1".equals(loginStyle)) {
                    changeBt.setTextColor(Color.parseColor("#222222"));
                    changeBt.setBackgroundResource(R.drawable.bg_new_find_pwd);
                } else {
                    changeBt.setTextColor(Color.WHITE);
                    changeBt.setBackgroundResource(R.drawable.login_account_bg);
                }
                changeBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoadingDialog();
                        verifyHelper.hideLoginLoading();
                        verifyHelper.quitLoginPage();
                        // The SMS login starts only while the fragment is attached, because
                        // startActivity needs a host. finishLoginActivity then closes the login
                        // activity behind it.
                        if (isAdded()) {
                            startActivity(new Intent(context, LoginSmsActivity.class));
                            finishLoginActivity();
                        }
                    }
                });
            }
        }).build());

        //添加第三方登录按钮
        boolean hasQqLogin = ResUtils.getBoolean(R.string.has_qq);
        boolean hasWeixinLogin = ResUtils.getBoolean(R.string.has_weixin);
        boolean hasWeiboLogin = ResUtils.getBoolean(R.string.has_weibo);
        // The third-party block is added only when at least one of the three resource flags is
        // true. A hidden button gets no click listener.
        if (hasQqLogin || hasWeixinLogin || hasWeiboLogin) {
            verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(getThirdLoginLayout(), new UMAbstractPnsViewDelegate() {
                @Override
                public void onViewCreated(View view) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Integer division runs first. Example: a 1920 px screen gives 1920 / 6 = 320,
                    // times 4 = 1280 px, plus 60dp converted to px.
                    int subtractheight = AppGlobals.getScreenHeight() / 6 * 4;
                    layoutParams.height = subtractheight + DensityUtils.dp2px(context, 60);
                    findViewById(R.id.space_cuslogin).setLayoutParams(layoutParams);
                    TextView infoTv = (TextView) findViewById(R.id.tv_third_cuslogin);
                    if ("1".equals(loginStyle)) {
                        infoTv.setTextColor(Color.parseColor("#999999"));
                    } else {
                        infoTv.setTextColor(Color.WHITE);
                    }
                    //微信登录
                    if (!hasWeixinLogin) {
                        findViewById(R.id.btn_weixin_cuslogin).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.btn_weixin_cuslogin).setVisibility(View.VISIBLE);
                        findViewById(R.id.btn_weixin_cuslogin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Third-party login is blocked until the agreement checkbox is
                                // ticked, which the app learns from the 700003 click code.
                                if (privacyChecked) {
                                    startWeixinLogin();
                                } else {
                                    ToastHelper.getInstance().showToast(context, "尚未同意底部的《服务条款》和《隐私政策》");
                                }
                            }
                        });
                    }
                    //qq登录
                    if (!hasQqLogin) {
                        findViewById(R.id.btn_qq_cuslogin).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.btn_qq_cuslogin).setVisibility(View.VISIBLE);
                        findViewById(R.id.btn_qq_cuslogin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (privacyChecked) {
                                    startQqLogin();
                                } else {
                                    ToastHelper.getInstance().showToast(context, "尚未同意底部的《服务条款》和《隐私政策》");
                                }
                            }
                        });
                    }
                    //微博登录
                    if (!hasWeiboLogin) {
                        findViewById(R.id.btn_weibo_cuslogin).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.btn_weibo_cuslogin).setVisibility(View.VISIBLE);
                        findViewById(R.id.btn_weibo_cuslogin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (privacyChecked) {
                                    startWeiboLogin();
                                } else {
                                    ToastHelper.getInstance().showToast(context, "尚未同意底部的《服务条款》和《隐私政策》");
                                }
                            }
                        });
                    }
                }
            }).build());
        }
        // Rounded 23dp background in the theme's main colour for the SDK's one-click button.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(context, 23));
        gradientDrawable.setColor(ConfigHelper.getColorMainInt(context));
        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder()
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).setNavHidden(true)
                .setWebNavTextColor(Color.BLACK) // 授权协议页顶部文字颜色
                .setWebNavReturnImgPath(context.getResources().getResourceName(R.mipmap.icon_arrow_left)) // 授权协议页顶部返回按钮的图片
                .setLogoHidden(false).setLogoImgPath("img_abouts").setLogoWidth(80).setLogoHeight(80)
                .setSloganText(slogan).setSloganTextSize(15).setLogBtnBackgroundDrawable(gradientDrawable).setSloganOffsetY(200)
                .setNumberSize(22).setNumFieldOffsetY(220).setLogBtnText("本机号码一键登录")
                .setLogBtnHeight(45).setLogBtnOffsetY(290).setSwitchAccHidden(isPwdLoginMode())
                .setSwitchAccText("账号密码登录").setSwitchAccTextSize(15).setSwitchOffsetY(420)
                .setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                .setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                .setPrivacyBefore("我已阅读并同意 ")
                .setPrivacyState(privacyChecked)
                .setCheckboxHidden(false).setAuthPageActIn("in_activity", "out_activity").setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》").setPrivacyOffsetY_B(15 + DensityUtils.px2dp(context, ScreenUtils.getNavigationBarHeight(context)))
                .setScreenOrientation(screenOrientation);
        // The "1" style uses a white status bar with dark icons and text. Other styles draw the
        // skin background image with a transparent bar and white text.
        if ("1".equals(loginStyle)) {
            builder.setStatusBarColor(Color.WHITE);
            builder.setLightColor(true);
            builder.setSloganTextColor(Color.parseColor("#999999"));
            builder.setNumberColor(Color.parseColor("#222222"));
            builder.setSwitchAccTextColor(Color.parseColor("#507DAF"));
            builder.setAppPrivacyColor(Color.GRAY, Color.parseColor("#507DAF"));
        } else {
            builder.setPageBackgroundPath("qf_skin_login_bg_png");
            builder.setStatusBarColor(Color.TRANSPARENT);
            builder.setLightColor(false);
            builder.setSloganTextColor(Color.WHITE);
            builder.setNumberColor(Color.WHITE);
            builder.setSwitchAccTextColor(Color.WHITE);
            builder.setAppPrivacyColor(Color.WHITE, Color.WHITE);
        }
        verifyHelper.setAuthUIConfig(builder.create());
    }

    public String umengRecordId;

    public final boolean isPwdLoginMode() {
        if ("pwd".equals(comeType)) {
            return true;
        }
        return false;
    }

    /**
     * Sends only umengRecordId, so onTokenSuccess must have stored the decoded id first. The
     * mobile number passes to the response callback together with this fragment.
     */
    public final void loginWithMobile(String mobile) {
        HashMap<String, Object> h = new HashMap<>();
        h.put("umeng_record_id", umengRecordId);
        ApiClient.getInstance().create(UserApi.class).umengLogin(h).enqueue(new OneClickLoginResponseCallback(this, mobile));
    }

    /**
     * Holds the fragment through a WeakReference, so a pending request does not keep the fragment
     * reachable.
     */
    static class OneClickLoginCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
        WeakReference<OneClickLoginFragment> weakReference;

        String mobile;

        void initWeakReference(OneClickLoginFragment cl) {
            weakReference = new WeakReference<>(cl);
        }

        public OneClickLoginCallback(OneClickLoginFragment cl, String mobile) {
            initWeakReference(cl);
            this.mobile = mobile;
        }

        /**
         * If the fragment has been collected, get() returns null. The call then throws into the
         * empty catch and the login result is dropped.
         */
        @Override
        public void onSuc(BaseEntity<UserDataEntity> data) {
            try {
                UserDataEntity userInfoData = data.getData();
                if (userInfoData != null) {
                    weakReference.get().completeLogin(userInfoData, mobile);
                }
            } catch (Exception e) {
            }
        }

        /**
         * Failure and unexpected-ret responses are ignored, which leaves the auth page as it was.
         */
        @Override
        public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
        }

        @Override
        public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
        }

        @Override
        public void onAfter() {
        }
    }

    /**
     * Saves and syncs the account and requests the IM account, then removes the SDK listeners and
     * custom views before closing the login activity.
     */
    public final void completeLogin(UserDataEntity data, String mobileNum) {
        AccountManager.saveLoginUser(data, mobileNum);
        AccountManager.syncLoginUser(data);
        LoginActivity.getImAccount(false, data.getUser_id());
        // Clearing the listeners stops any late SDK callback from reaching this fragment once the
        // login is done.
        verifyHelper.setAuthListener(null);
        verifyHelper.setUIClickListener(null);
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.removeAuthRegisterXmlConfig();
        finishLoginActivity();
    }

    public final void startQqLogin() {
        // When the qq_web resource is "true", login goes through a web page whose bundle marks it
        // with "from_login", the value onEvent checks in the event's from type. Otherwise the QQ
        // SDK flow is used.
        if (getString(R.string.qq_web).equals("true")) {
            String qqWeb = context.getString(R.string.qq_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            NavigationUtils.openWebPage(context, qqWeb, bundle);
        } else {
            if (getActivity() == null) {
                return;
            } else {
                String support = getString(R.string.support_sso_qq);
                // Boolean.valueOf is true only for "true" in any case, so every other value of
                // support_sso_qq sets closeSDK.
                boolean closeSDK = !Boolean.valueOf(support);
                // QQ and Weibo anchor the authorisation on the top activity, which can be the
                // SDK's auth page, while WeChat uses the fragment's own activity.
                thirdPartyLogin = new ThirdPartyLogin(SHARE_MEDIA.QQ, context, closeSDK, ActivityStackUtils.getTopActivity());
                thirdPartyLogin.setFinishOnSuccess(true);
                thirdPartyLogin.authorize();
            }
        }
    }

    public final void startWeixinLogin() {
        if (getString(R.string.weixin_web).equals("true")) {
            String weixinWeb = getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            NavigationUtils.openWebPage(context, weixinWeb, bundle);
        } else {
            if (getActivity() == null) {
                return;
            } else {
                // The native WeChat flow needs the WeChat package installed; without it the user
                // only gets a reminder toast.
                if (NetworkUtils.isAppInstalled(context, getString(R.string.wechat_package_name))) {
                    String support = getString(R.string.support_sso_weixin);
                    boolean closeSDK = !Boolean.valueOf(support);
                    thirdPartyLogin = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, context, closeSDK, getActivity());
                    thirdPartyLogin.setFinishOnSuccess(true);
                    thirdPartyLogin.authorize();
                } else {
                    Toast.makeText(context, getString(R.string.remind_install_wechat) + "", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public final void startWeiboLogin() {
        if (getString(R.string.weibo_web).equals("true")) {
            String weiboWeb = getString(R.string.weibo_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            NavigationUtils.openWebPage(context, weiboWeb, bundle);
        } else {
            if (getActivity() == null) {
                return;
            } else {
                String support = getString(R.string.support_sso_weibo);
                boolean closeSDK = !Boolean.valueOf(support);
                thirdPartyLogin = new ThirdPartyLogin(SHARE_MEDIA.SINA, context, closeSDK, ActivityStackUtils.getTopActivity());
                thirdPartyLogin.setFinishOnSuccess(true);
                thirdPartyLogin.authorize();
            }
        }
    }

    /**
     * The bundle must not be null, since comeType is read from it. The static comeType changes for
     * every instance, including ones already shown.
     */
    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        comeType = bundle.getString("comeType");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles web-based third-party authorisation, marked by the "from_login" from type. A single
     * toast is created and reused across events, and requestThirdPartyLogin later cancels it.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {  //网页第三方授权登录的回调
        if ("from_login".equals(event.getFromType())) {
            String type = event.getThirdLoginPlatType();
            String openId = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();
            String etUserName = event.getUsername();
            LogUtils.e("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openId + "; unionId: " + unionId + "; etUserName: " + etUserName);
            if (toast == null) {
                toast = Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();
            loginThirdParty(type, openId, unionId, etUserName);
        }
    }

    private void loginThirdParty(String platformType, String openId, String unionId, String nickName) {
        requestThirdPartyLogin(platformType, openId, unionId, nickName);
    }

    /**
     * A plain string event signals that a third-party login finished elsewhere, so the auth page
     * and loading indicators are closed.
     */
    public void onEvent(String eventType) {
        if ("oneclicklogin_third_success".equals(eventType)) {
            dismissLoadingDialog();
            verifyHelper.hideLoginLoading();
            verifyHelper.quitLoginPage();
        }
    }

    /**
     * One LoadingDialog is created lazily and reused, so repeated calls do not stack dialogs.
     */
    private void showRequestingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    public static String lastErrorCode = "";

    /**
     * Posts the platform type, openId, unionId and nickname to the third-party login endpoint. The
     * progress dialog is shown only if not already showing and is dismissed in onAfter.
     */
    private void requestThirdPartyLogin(String thirdPartyType, String openId, String unionId, String nickname) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        HashMap<String, Object> h = new HashMap<>();
        h.put("thirdPartyType", thirdPartyType);
        h.put("openId", openId);
        h.put("unionId", unionId);
        h.put("nickname", nickname);
        ApiClient.getInstance().create(UserApi.class).thirdLogin(h).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int e) {
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                try {
                    // Only ret 0 counts as success. The previous user's settings, cookies, forum
                    // list and login info are cleared before the new user is saved, so no state
                    // from the old account survives.
                    if (data.getRet() == 0) {
                        BaseSettingUtils.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserManager.getInstance().clearLoginInfo();
                        UserDataEntity uas = data.getData();
                        AccountManager.saveLoginType(thirdPartyType, uas.getUser_id());
                        DaoSessionManager.getInstance().saveUser(uas);
                        finishLoginActivity();
                        LoginEvent loginEvent = new LoginEvent();
                        // Other parts of the app learn of the new session through a LoginEvent
                        // posted on the bus once the new user is saved.
                        MyApplication.getBus().post(loginEvent);
                        PrineVoHolder.getProviderOrDefault().appLoginV2(uas.getUser_id() + "");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                // Ret 1008 means the third-party account needs more setup. With phone registration
                // on (getOpenPhoneReg() == 1) it goes to phone binding; otherwise it goes to the
                // profile form with comeType "phone".
                if (data.getRet() == 1008) {
                    String nickName = data.getData().getNickname();
                    Intent intent;
                    if (BaseSettingUtils.getInstance().getOpenPhoneReg() == 1) {
                        intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
                    } else {
                        intent = new Intent(context, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", openId);
                    intent.putExtra("third_login_type", thirdPartyType);
                    intent.putExtra("third_login_username", nickName);
                    intent.putExtra("third_login_unionId", unionId);
                    Toast.makeText(context, "" + data.getText(), Toast.LENGTH_SHORT).show();
                    context.startActivity(intent);
                }
            }

            @Override
            public void onAfter() {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The toast is set only on the web-event path. On any other path toast is
                    // null, and the empty catch absorbs the resulting exception.
                    toast.cancel();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The "1" style uses the variant layout without a background; any other style uses the default
     * third-party layout.
     */
    public final int getThirdLoginLayout() {
        if ("1".equals(loginStyle)) {
            return R.layout.custom_third_login_nobg;
        } else {
            return R.layout.custom_third_login;
        }
    }
}
