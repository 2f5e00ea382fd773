/*
 * Runs a social-platform login through the Umeng share SDK. The constructor shows a progress
 * dialog, and authorize() checks that QQ, WeChat or Weibo is configured and asks the SDK for the
 * user's profile. The SDK callbacks turn the result into a Message on a main-looper Handler.
 * handleMessage either forwards that message to a caller-supplied callbackHandler or, when none is
 * set, shows a toast or continues to loginWithBundle, which calls the thirdLogin API.
 * ThirdLoginCallback then saves the user on ret 0, or routes to phone binding or profile
 * completion on ret 1008.
 */
package com.zallalix.forum.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.apmobilesecuritysdk.face.ParamMapFactory;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.login.OneClickVerifyPhoneActivity;
import com.zallalix.forum.activity.login.ThirdLoginBindPhoneActivity;
import com.zallalix.forum.activity.login.ThirdLoginFillUserInfoActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.StringUtils;

import app.api.UserApi;
import app.dialog.ProgressDialogFactory;
import network.ApiClient;
import callback.ApiCallback;
import retrofit2.Call;
import user.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 三方登录的管理类
 */
public class ThirdPartyLogin implements Handler.Callback {

    public static final String TAG = "u0";

    /**
     * These codes are posted by the SDK callbacks and forwarded unchanged to callbackHandler, so
     * code reading that handler must use the same values.
     */
    public static final int MSG_CANCEL = 2; //授权操作取消
    public static final int MSG_ERROR = 3; //授权操作遇到错误
    public static final int MSG_SUCCESS = 4; //成功得到授权

    /**
     * activity is used for SDK calls and for finishing after a login. context is used for toasts,
     * dialogs and intents, and it is also cast to Activity in several places, so it must be an
     * Activity as well.
     */
    public Activity activity;
    public Context context;
    public SHARE_MEDIA platform;
    public UMShareAPI shareApi;
    public Handler uiHandler;
    /**
     * When this is set, results are forwarded to it and no login request is made here.
     */
    public Handler callbackHandler;
    public ProgressDialog progressDialog;
    public String platformType;
    /**
     * When true, the activity finishes after a login, and after a 1008 reply before the next
     * screen starts.
     */
    public boolean isFinishOnSuccess = true;
    public boolean bindToast = false;

    /**
     * The progress dialog is showing when the constructor returns. It is closed by authorize() on
     * an unsupported platform, on the cancel, error and forwarded-success paths, or after the
     * login request.
     */
    public ThirdPartyLogin(SHARE_MEDIA platform, Context context, boolean bindToast, Activity activity) {
        platformType = "";
        this.platform = platform;
        this.context = context;
        this.activity = activity;
        progressDialog = ProgressDialogFactory.createProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        this.bindToast = bindToast;
        showProgress("正在授权...");
    }

    /**
     * 取消授权
     */
    public final void deleteOauth2() {
        // No listener is passed, so the result of removing the authorization is not reported.
        UMShareAPI.get(context).deleteOauth(activity, platform, (UMAuthListener) null);
    }

    /**
     * 关闭透明进度框
     */
    public void dismissProgress() {
        // Does nothing when the dialog is missing or already hidden, so any path can call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handler.Callback
     */
    @Override
    public boolean handleMessage(Message message) {
        // Each forward builds a fresh Message because the incoming one is still in use by the
        // Looper, and sending it again would throw.
        Message copy;
        switch (message.what) {
            case MSG_CANCEL: //取消
                dismissProgress();
                if (callbackHandler != null) {
                    copy = Message.obtain();
                    copy.what = message.what;
                    copy.obj = message.obj;
                    callbackHandler.sendMessage(copy);
                } else {
                    Toast.makeText(context, "授权操作已取消", Toast.LENGTH_SHORT).show();
                }
                deleteOauth2();
                break;
            case MSG_ERROR: //错误
                dismissProgress();
                if (callbackHandler != null) {
                    copy = Message.obtain();
                    copy.what = message.what;
                    copy.obj = message.obj;
                    callbackHandler.sendMessage(copy);
                } else {
                    Toast.makeText(context, "授权操作遇到错误", Toast.LENGTH_SHORT).show();
                }
                deleteOauth2();
                break;
            case MSG_SUCCESS: // 获得授权
                // Without a callbackHandler the login continues here, but only while the activity
                // is not finishing; otherwise the result is dropped.
                if (callbackHandler == null) {
                    Bundle bundle = (Bundle) message.obj;
                    if (!((Activity) context).isFinishing()) {
                        showProgress("授权成功，正在登录...");
                        loginWithBundle(bundle);
                    }
                } else {
                    dismissProgress();
                    copy = Message.obtain();
                    copy.what = message.what;
                    copy.obj = message.obj;
                    callbackHandler.sendMessage(copy);
                }
                // Every branch, including unknown codes, deletes the SDK authorization after
                // handling, so none is kept once a message is processed.
                deleteOauth2();
                break;
            default:
                deleteOauth2();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing for
        // a plain Handler.
        return false;
    }

    /**
     * Creates one main-looper Handler on first use, with this object as its callback, so SDK
     * results from any thread reach handleMessage on the UI thread.
     */
    public final Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper(), this);
        }
        return uiHandler;
    }

    public void setFinishOnSuccess(boolean finishOnSuccess) {
        isFinishOnSuccess = finishOnSuccess;
    }

    public void setCallbackHandler(Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    /**
     * 检查平台是否已配置，然后获取三方平台的用户信息
     */
    public void authorize() {
        // A platform is allowed when its has_ flag resource is true or all of its key strings are
        // non-empty, and Weibo also needs a callback URI. For example, QQ with has_qq false and an
        // empty qq_appSecret is refused.
        boolean hasQQApi = !TextUtils.isEmpty(ResUtils.getString(R.string.qq_appId)) && !TextUtils.isEmpty(ResUtils.getString(R.string.qq_appSecret));
        boolean canQQLogin = ResUtils.getBoolean(R.string.has_qq) || hasQQApi;
        boolean hasWeiXinApi = !TextUtils.isEmpty(ResUtils.getString(R.string.wx_appId)) && !TextUtils.isEmpty(ResUtils.getString(R.string.wx_appSecret));
        boolean canWeiXinLogin = ResUtils.getBoolean(R.string.has_weixin) || hasWeiXinApi;
        boolean hasWeiBoApi = !TextUtils.isEmpty(ResUtils.getString(R.string.sina_appId)) && !TextUtils.isEmpty(ResUtils.getString(R.string.sina_appSecret)) && !TextUtils.isEmpty(ResUtils.getString(R.string.sina_callbackUri));
        boolean canWeiBoLogin = ResUtils.getBoolean(R.string.has_weibo) || hasWeiBoApi;
        // Platforms other than these three are not checked and go straight to the SDK.
        if ((platform == SHARE_MEDIA.QQ && !canQQLogin) || (platform == SHARE_MEDIA.WEIXIN && !canWeiXinLogin) || (platform == SHARE_MEDIA.SINA && !canWeiBoLogin)) {
            Toast.makeText(context, "不支持的三方登录类型", Toast.LENGTH_SHORT).show();
            dismissProgress();
            return;
        }
        UMShareAPI.get(context).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                LogUtils.error("onCancel", "授权操作取消 i==》" + action);
                ThirdPartyLogin.this.getUiHandler().sendEmptyMessage(MSG_CANCEL);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // str starts empty and is the fallback for unionId, nickname and gender.
                String str = "";
                // Prefixing "" turns a missing map entry into the text "null" rather than a null
                // reference.
                String platformName = "" + share_media.getName();
                String userName = "" + map.get("name");
                String gender = "" + map.get("gender");
                String iconUrl = "" + map.get("iconurl");
                String openid = "";
                String unionId = "";
                // Only WeChat yields a unionId, which is taken from "uid" while openid comes from
                // "openid". QQ and Weibo use "uid" as openid and leave unionId empty.
                if (share_media.equals(SHARE_MEDIA.QQ)) {
                    openid = "" + map.get("uid");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    unionId = "" + map.get("uid");
                    openid = "" + map.get("openid");
                } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                    openid = "" + map.get("uid");
                }
                // 只记录字段名，授权结果中含有令牌
                LogUtils.error(TAG, "获取成功==>" + platformName + "\ni==>" + action + "\nmap==>" + map.keySet() + "\nshare_media==>" + platformName);
                LogUtils.error("openid==>", openid + "");
                LogUtils.error("name==>", userName + "");
                LogUtils.error("user_icon==>", iconUrl + "");
                // The bundle keys set below are the ones loginWithBundle reads back.
                Message obtain = new Message();
                obtain.what = MSG_SUCCESS;
                Bundle bundle = new Bundle();
                bundle.putString("third_login_type", platformName);
                bundle.putString("third_login_open_id", openid);
                bundle.putString("third_login_username", userName);
                bundle.putString("third_login_usericon", iconUrl);
                try {
                    // unionId and nickname fall back to empty, and gender replaces the empty
                    // default only when it is non-empty. For example, a WeChat uid "abc" gives
                    // unionId "abc", while QQ leaves it empty.
                    String a = StringUtils.isEmpty(unionId) ? str : unionId;
                    String b = StringUtils.isEmpty(userName) ? str : userName;
                    if (!StringUtils.isEmpty(gender)) {
                        str = gender;
                    }
                    bundle.putString("third_login_unionId", a);
                    bundle.putString("third_login_nickname", b);
                    bundle.putString("third_login_gender", str);
                    LogUtils.error("third_login_unionId", "===>" + a);
                } catch (Exception unused) {
                }
                obtain.obj = bundle;
                ThirdPartyLogin.this.getUiHandler().sendMessage(obtain);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
                t.getMessage();
                // The error is not passed on, so handlers receive MSG_ERROR with no obj.
                ThirdPartyLogin.this.getUiHandler().sendEmptyMessage(MSG_ERROR);
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.error(TAG, "开始发起分享==>" + share_media.getName());
            }
        });
    }

    /**
     * 显示透明进度框
     */
    public final void showProgress(String msg) {
        // Dismissing first lets a dialog that is already showing reappear with the new text, such
        // as the switch from authorizing to logging in.
        dismissProgress();
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Handles the thirdLogin reply. It keeps the platform type and identity values so it can pass
     * them to follow-up screens or save them.
     */
    public static class ThirdLoginCallback extends ApiCallback<BaseEntity<UserDataEntity>> {

        private final ThirdPartyLogin thirdPartyLogin;
        private final String type;
        private final String openId;
        private final String unionId;
        private final String nick;
        private final String gender;
        private final String userIcon;

        public ThirdLoginCallback(ThirdPartyLogin thirdPartyLogin, String type, String openId, String unionId, String nick, String gender, String userIcon) {
            this.thirdPartyLogin = thirdPartyLogin;
            this.type = type;
            this.openId = openId;
            this.unionId = unionId;
            this.nick = nick;
            this.gender = gender;
            this.userIcon = userIcon;
        }

        @Override
        public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int id) {

        }

        @Override
        public void onAfter() {
            // The cast needs context to be an Activity, and the dialog is left alone once that
            // activity is finishing.
            if (!((Activity) (thirdPartyLogin.context)).isFinishing()) {
                thirdPartyLogin.dismissProgress();
            }
        }

        @Override
        public void onOtherRet(BaseEntity<UserDataEntity> t, int id) {
            // Only 1008 is handled here. If phone registration is on and one-click is available,
            // the target is one-click verification with comeType "third_bindphone". If phone
            // registration is on otherwise, it is the bind-phone screen. If it is off, it is the
            // fill-user-info screen with comeType "phone".
            if (t.getRet() == 1008) {
                Intent intent;
                Activity activity = (Activity) thirdPartyLogin.context;
                String nickName = t.getData().getNickname();
                if (BaseSettingUtils.getInstance().getOpenPhoneReg() == 1) {
                    if (PhoneBindNavigator.isOneClickAvailable(thirdPartyLogin.context)) {
                        intent = new Intent(thirdPartyLogin.context, OneClickVerifyPhoneActivity.class);
                        intent.putExtra("comeType", "third_bindphone");
                    } else {
                        intent = new Intent(thirdPartyLogin.context, ThirdLoginBindPhoneActivity.class);
                    }
                } else {
                    intent = new Intent(thirdPartyLogin.context, ThirdLoginFillUserInfoActivity.class);
                    intent.putExtra("comeType", "phone");
                }
                // The username extra holds the server's nickname, while the nickname extra holds
                // the platform's name from the SDK.
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", type);
                intent.putExtra("third_login_username", nickName);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_nickname", nick);
                intent.putExtra("third_login_gender", gender);
                intent.putExtra("third_login_usericon", userIcon);
                // The server's text is shown as a toast only when no callbackHandler is set.
                if (thirdPartyLogin.callbackHandler == null) {
                    Toast.makeText(thirdPartyLogin.context, "" + t.getText(),
                            Toast.LENGTH_SHORT).show();
                }
                if (thirdPartyLogin.isFinishOnSuccess) {
                    activity.finish();
                }
                // The activity may already be finishing, so the intent starts 300 ms later from
                // whatever activity is then on top of the stack.
                new Handler().postDelayed(new StartActivityRunnable(intent), 300);
            }
        }

        @Override
        public void onSuc(BaseEntity<UserDataEntity> t) {
            // Only ret 0 logs in. The server type is mapped to a statistics type: sinaweibo
            // becomes sina, and any unmapped type becomes empty.
            if (t.getRet() == 0) {
                String recordType = "";
                if ("qq".equals(type)) {
                    recordType = "qq";
                } else if ("wechat".equals(type)) {
                    recordType = "wechat";
                } else if ("sinaweibo".equals(type)) {
                    recordType = "sina";
                }
                UserDataEntity userDataEntity = t.getData();
                AdStatisticsUtils.recordLogin(thirdPartyLogin.context, userDataEntity, recordType);
                // An existing session is logged out first through AccountManager.logoutThen, and
                // the new user is saved in its callback; otherwise the user is saved directly.
                // Both paths run the same save, bind and IM steps.
                if (UserManager.getInstance().isLogin()) {
                    AccountManager.logoutThen(true, new LoginSuccessCallback(userDataEntity));
                } else {
                    AccountManager.saveThirdLoginUser(userDataEntity, type, openId, unionId);
                    AccountManager.bindThirdPlatform(type, userDataEntity.getUser_id());
                    AccountManager.saveUserInfo(userDataEntity);
                    LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                    if (thirdPartyLogin.isFinishOnSuccess) {
                        thirdPartyLogin.activity.finish();
                    }
                }
            }
        }

        /**
         * onSuccess and onFailure run the same steps, so the new login goes ahead even when
         * logging out the old account fails.
         */
        public class LoginSuccessCallback implements AccountManager.LogoutCallback {
            private final UserDataEntity userDataEntity;

            public LoginSuccessCallback(UserDataEntity userDataEntity) {
                this.userDataEntity = userDataEntity;
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                AccountManager.saveThirdLoginUser(userDataEntity, type, openId, unionId);
                AccountManager.bindThirdPlatform(type, userDataEntity.getUser_id());
                AccountManager.saveUserInfo(userDataEntity);
                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                if (thirdPartyLogin.isFinishOnSuccess) {
                    thirdPartyLogin.activity.finish();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                AccountManager.saveThirdLoginUser(userDataEntity, type, openId, unionId);
                AccountManager.bindThirdPlatform(type, userDataEntity.getUser_id());
                AccountManager.saveUserInfo(userDataEntity);
                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                if (thirdPartyLogin.isFinishOnSuccess) {
                    thirdPartyLogin.activity.finish();
                }
            }
        }

        public class StartActivityRunnable implements Runnable {
            private final Intent intent;

            public StartActivityRunnable(Intent intent) {
                this.intent = intent;
            }

            @Override
            public void run() {
                // Needs an activity on top of the stack when the delay runs out.
                ActivityStackUtils.getTopActivity().startActivity(intent);
            }
        }
    }

    /**
     * Maps the SDK platform name to the server's type: QQ becomes qq, WeChat becomes wechat, and
     * Sina becomes sinaweibo. An unknown name keeps platformType's previous value, which is empty
     * unless an earlier call set it.
     */
    public final void loginWithBundle(Bundle bundle) {
        String type = bundle.getString("third_login_type");
        String openId = bundle.getString("third_login_open_id");
        String unionId = bundle.getString("third_login_unionId");
        String nickName = bundle.getString("third_login_username");
        String nick = bundle.getString("third_login_nickname");
        String gender = bundle.getString("third_login_gender");
        String userIcon = bundle.getString("third_login_usericon");
        com.zallalix.forum.activity.Forum.LogUtils.log("nickname===>", nick, "ThirdPlatLogin");
        if (SHARE_MEDIA.QQ.getName().equals(type)) {
            platformType = "qq";
        } else if (SHARE_MEDIA.WEIXIN.getName().equals(type)) {
            platformType = "wechat";
        } else if (SHARE_MEDIA.SINA.getName().equals(type)) {
            platformType = "sinaweibo";
        }

        // When AccountManager blocks this login, the progress dialog closes and no request is
        // sent.
        if (AccountManager.isLoginBlocked(context, openId, unionId, platformType)) {
            dismissProgress();
            return;
        }

        // This event is posted before the request, so it marks a successful authorization, not a
        // completed server login.
        MyApplication.getBus().post("oneclicklogin_third_success");
        loginThirdParty(platformType, openId, unionId, nickName, nick, gender, userIcon);
    }

    public final void loginThirdParty(String type, String openId, String unionId, String nickName, String nick, String gender, String userIcon) {
        // Only type, openId, unionId and nickName are sent. Gender, nick and icon travel only to
        // the callback.
        HashMap params = ParamMapFactory.of("thirdPartyType", type, "openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", nickName);

        ApiClient.getInstance().create(UserApi.class).thirdLogin(params).enqueue(new ThirdLoginCallback(this, type, openId, unionId, nick, gender, userIcon));
    }
}
