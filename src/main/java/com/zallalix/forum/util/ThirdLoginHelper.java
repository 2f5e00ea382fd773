/*
 * Starts QQ, WeChat and Weibo sign-in or account binding, either by opening a configured web page
 * or by running a native ThirdPartyLogin authorization. For each platform, a string resource must
 * read exactly "true" to choose the web page. Native bind flows attach a LoginHandler. Its
 * handleMessage takes the returned openId and unionId, asks the server through checkBinding
 * whether another user already owns the account, and only then sends the bind request through
 * requestThirdLogin. Web results come back as events through handleWebLoginEvent, and the caller
 * learns each outcome through LoginCallback.onSuccess or onFailure.
 */
package com.zallalix.forum.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.login.BindExceptionActivity;
import com.zallalix.forum.entity.login.v5_0.BindInfoEntity;
import com.zallalix.forum.entity.my.ThirdLoginType;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.utilslibrary.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import androidx.annotation.Nullable;
import network.ApiClient;
import callback.ApiCallback;
import retrofit2.Call;
import app.api.UserApi;
import app.api.ThirdPartyBinder;

public class ThirdLoginHelper {

    /**
     * Sent as loginType with the bind request. Most flows here pass MODE_LOGIN, the quickLogin
     * methods pass MODE_BIND, and bindWeChatWithMode forwards whatever the caller gives.
     */
    public static final int MODE_LOGIN = 0;
    public static final int MODE_BIND = 1;

    public static void loginWeibo(Context context, @Nullable Activity activity, boolean finishSelf) {

        // The comparison is case-sensitive, so only the exact text "true" chooses the web page;
        // any other value takes the native route. handleWebLoginEvent only acts on events whose
        // fromType is "from_acc_set", which is the value the bind methods put in this bundle, not
        // "from_login".
        if (context.getString(R.string.weibo_web).equals("true")) {
            String weibo_web_url = context.getString(R.string.weibo_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            NavigationUtils.openWebPage(context, weibo_web_url, bundle);
        } else {
            // With no activity, the native route does nothing and reports nothing to the caller.
            if (null != activity) {
                String supportSsoWb = context.getString(R.string.support_sso_weibo);
                // The third argument is the negation of the SSO resource parsed with
                // Boolean.valueOf, which ignores case. "true" or "TRUE" gives false, and any other
                // text gives true. Unlike the bind methods, no callbackHandler is attached here.
                ThirdPartyLogin thirdPartyLoginWB = new ThirdPartyLogin(SHARE_MEDIA.SINA, context, !Boolean.valueOf(supportSsoWb), activity);
                thirdPartyLoginWB.isFinishOnSuccess = finishSelf;
                thirdPartyLoginWB.authorize();
            }
        }
    }

    public static void loginWeChat(Context context, @Nullable Activity activity, boolean finishSelf) {



        if (context.getString(R.string.weixin_web).equals("true")) {
            String weixin_web_url = context.getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            NavigationUtils.openWebPage(context, weixin_web_url, bundle);
        } else {
            if (null != activity) {
                // WeChat is the only platform checked for an installed app. When the app is
                // missing, a toast is shown and no authorization starts.
                if(!NetworkUtils.isAppInstalled(activity,activity.getString(R.string.wechat_package_name))){
                    Toast.makeText(activity, "" + activity.getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();

                    return;
                }

                String supportsSsoWx = activity.getString(R.string.support_sso_weixin);
                // The activity is passed here as the context, not the context argument as in the
                // Weibo and QQ versions.
                ThirdPartyLogin thirdPartyLoginWX = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, activity, !Boolean.valueOf(supportsSsoWx), activity);
                thirdPartyLoginWX.isFinishOnSuccess = finishSelf;
                thirdPartyLoginWX.authorize();
            }
        }
    }

    public static void loginQQ(Context context, @Nullable Activity activity, boolean finishSelf) {

        if (context.getString(R.string.qq_web).equals("true")) {
            String qq_web_url = context.getString(R.string.qq_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            NavigationUtils.openWebPage(context, qq_web_url, bundle);
        } else {
            if (null != activity) {
                String supportSsoQQ = activity.getString(R.string.support_sso_qq);
                ThirdPartyLogin thirdPartyLoginQQ = new ThirdPartyLogin(SHARE_MEDIA.QQ, context, !Boolean.valueOf(supportSsoQQ), activity);
                thirdPartyLoginQQ.isFinishOnSuccess = finishSelf;
                thirdPartyLoginQQ.authorize();
            }
        }
    }

    /**
     * Skips native authorization and sends a bind request straight to the server in MODE_BIND,
     * with an empty openId, unionId and last argument. The result goes to callback.
     */
    public static void quickLoginQQ(LoginCallback callback) {
        LoginHandler.login("qq", MODE_BIND, "", "", "", callback);
    }

    public static void quickLoginWeibo(LoginCallback callback) {
        LoginHandler.login("weibo", MODE_BIND, "", "", "", callback);
    }

    public static void quickLoginWeChat(LoginCallback callback) {
        LoginHandler.login("wechat", MODE_BIND, "", "", "", callback);
    }

    // region [ bind ]

    public static void bindQQ(Activity activity, LoginCallback callback) {

        // Bind flows tag the web page with "from_acc_set", the only origin handleWebLoginEvent
        // acts on.
        if (activity.getString(R.string.qq_web).equals("true")) {
            String qq_web_url = activity.getString(R.string.qq_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            NavigationUtils.openWebPage(activity, qq_web_url, bundle);
        } else {
            // The handler holds the activity only weakly and carries MODE_LOGIN and the caller's
            // callback into checkBinding and requestThirdLogin. It is attached as callbackHandler
            // before authorize() is called.
            LoginHandler handler = new LoginHandler(activity, MODE_LOGIN, callback);
            ThirdPartyLogin platform = new ThirdPartyLogin(SHARE_MEDIA.QQ, activity, false, activity);
            platform.callbackHandler = handler;
            platform.authorize();
        }
    }

    /**
     * Same as bindWeChat, except that the caller chooses the loginType sent with the bind request.
     * A missing WeChat app is reported through callback.onFailure instead of a toast, and nothing
     * else happens.
     */
    public static void bindWeChatWithMode(Activity activity, int mode, LoginCallback callback) {
        if (activity.getString(R.string.weixin_web).equals("true")) {
            String weixin_web_url = activity.getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            NavigationUtils.openWebPage(activity, weixin_web_url, bundle);
        } else {

            if(!NetworkUtils.isAppInstalled(activity,activity.getString(R.string.wechat_package_name))){
                callback.onFailure( activity.getString(R.string.remind_install_wechat));

                return;
            }

            LoginHandler handler = new LoginHandler(activity, mode, callback);
            // In every bind method the SSO flag is passed as false, whatever the support_sso
            // resources say.
            ThirdPartyLogin platform = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, activity, false, activity);
            platform.callbackHandler = handler;
            platform.authorize();
        }
    }

    public static void bindWeChat(Activity activity, LoginCallback callback) {
        if (activity.getString(R.string.weixin_web).equals("true")) {
            String weixin_web_url = activity.getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            NavigationUtils.openWebPage(activity, weixin_web_url, bundle);
        } else {

            if(!NetworkUtils.isAppInstalled(activity,activity.getString(R.string.wechat_package_name))){
                callback.onFailure( activity.getString(R.string.remind_install_wechat));

                return;
            }

            LoginHandler handler = new LoginHandler(activity, MODE_LOGIN, callback);
            ThirdPartyLogin platform = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, activity, false, activity);
            platform.callbackHandler = handler;
            platform.authorize();
        }
    }

    public static void bindWeibo(Activity activity, LoginCallback callback) {
        if (activity.getString(R.string.weibo_web).equals("true")) {
            String weibo_web_url = activity.getString(R.string.weibo_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            NavigationUtils.openWebPage(activity, weibo_web_url, bundle);
        } else {
            LoginHandler handler = new LoginHandler(activity, MODE_LOGIN, callback);
            ThirdPartyLogin platform = new ThirdPartyLogin(SHARE_MEDIA.SINA, activity, false, activity);
            platform.callbackHandler = handler;
            platform.authorize();
        }

    }

    // endregion

    public static class LoginHandler extends Handler {

        /**
         * A weak reference, so a pending message does not keep a closed activity in memory.
         * handleMessage drops its work once the reference is cleared.
         */
        public WeakReference<Activity> activityRef;

        public LoginCallback callback;

        /**
         * checkBinding forwards this to requestThirdLogin unchanged, as the loginType the server
         * receives.
         */
        public int loginType;

        public LoginHandler(Activity activity, int loginType, LoginCallback callback) {

            this.callback = callback;
            this.loginType = loginType;
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Static, so it uses only its arguments, not a handler's fields. Each call builds a new
         * ThirdPartyBinder. On success the callback is told first, and then AccountManager is told
         * the account changed. A server-side error passes the server's text to onFailure, and a
         * transport failure passes a fixed network-failure message. onSuccess receives unionId
         * before openId, the reverse of this method's parameter order.
         */
        public static void requestThirdLogin(@ThirdLoginType String thirdPartyName, int loginType, String openId, String unionId, String wxCallBack, LoginCallback callback) {

            ThirdPartyBinder thirdPartyBinder = new ThirdPartyBinder(0);
            thirdPartyBinder.bindThirdParty(thirdPartyName, loginType, openId, unionId, wxCallBack, new ApiCallback<BaseEntity<String>>() {
                @Override
                public void onSuc(BaseEntity<String> data) {
                    callback.onSuccess(thirdPartyName, unionId, openId);
                    AccountManager.notifyAccountChanged();
                }

                @Override
                public void onOtherRet(BaseEntity<String> stringBaseEntity, int errorCode) {
                    callback.onFailure("" + stringBaseEntity.getText());
                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                    callback.onFailure("网络请求失败");
                }

                @Override
                public void onAfter() {

                }
            });
        }

        /**
         * A thin alias for requestThirdLogin, used by the quickLogin methods and
         * handleWebLoginEvent, which have no handler instance.
         */
        public static void login(String thirdPartyName, int loginType, String openId, String unionId, String wxCallBack, LoginCallback callback) {
            requestThirdLogin(thirdPartyName,loginType,openId,unionId,wxCallBack,callback);
        }


        /**
         * Asks the server whether this third-party account is already tied to another user. A
         * non-zero user id opens BindExceptionActivity and nothing is bound. Otherwise the bind
         * request goes ahead. Server errors and network failures are passed to onFailure.
         */
        public final void checkBinding(Context context, String thirdPartyType, String openId, String unionId, String carcallback) {
            HashMap map = collection.HashMapFactory.create("thirdPartyType", thirdPartyType, "openId", openId);
            map.put("unionId", unionId);
            ApiClient.getInstance().create(UserApi.class).changePlatformPre(map).enqueue(new ApiCallback<BaseEntity<BindInfoEntity>>() {
                @Override
                public void onSuc(BaseEntity<BindInfoEntity> data) {
                    if (data.getData().getUser_id() != 0 ) {
                        BindInfoEntity entity = data.getData();
                        entity.setThirdPartyType(thirdPartyType);
                        entity.setOpenId(openId);
                        entity.setUnionId(unionId);
                        // The last argument, carcallback, is stored as the entity's nickname; on
                        // the normal path it is forwarded to requestThirdLogin as wxCallBack.
                        entity.setNickname(carcallback);

                        Intent intent = new Intent(context, BindExceptionActivity.class);
                        intent.putExtra("beanData", entity);
                        context.startActivity(intent);
                        return;
                    }
                    // Uses the handler's own loginType and callback fields, so the mode chosen
                    // when the handler was built is the one the server receives.
                    requestThirdLogin(thirdPartyType, loginType, openId, unionId, carcallback, callback);



                }

                @Override
                public void onOtherRet(BaseEntity<BindInfoEntity> bindInfoEntityBaseEntity, int errorCode) {
                    callback.onFailure("" + bindInfoEntityBaseEntity.getText());
                }

                @Override
                public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable throwable, int code) {
                    callback.onFailure("网络请求失败");
                }

                @Override
                public void onAfter() {

                }
            });
        }

        @Override
        public void handleMessage(Message msg) {

            // If the activity has been collected or is finishing, every pending message and
            // callback on this handler is removed, and the caller is not notified.
            Activity activity = activityRef.get();
            if (null == activity || activity.isFinishing()) {
                removeCallbacksAndMessages(null);
                return;
            }

            // what 4 carries a Bundle of platform results. what 2 and 3 carry an error text, and
            // both end in onFailure; since "" + null gives "null", a missing text arrives as
            // "null". Any other what value is ignored.
            if (msg.what == 4) {
                Bundle bundle = (Bundle) msg.obj;
                if (null != bundle) {
                    String openId = bundle.getString("third_login_open_id");
                    String unionId = bundle.getString("third_login_unionId");
                    String wxCallback = bundle.getString("third_login_type");
                    String nickname = bundle.getString("third_login_nickname");
                    // The platform name stored under third_login_type picks the server type
                    // string. Only WeChat passes its nickname on; QQ and Weibo pass an empty
                    // string. An unrecognised name or a null bundle ends without any callback.
                    if (SHARE_MEDIA.QQ.getName().equals(wxCallback)) {
                        checkBinding(activity, "qq", openId, unionId, "");
                    } else if (SHARE_MEDIA.WEIXIN.getName().equals(wxCallback)) {
                        checkBinding(activity, "wechat", openId, unionId, nickname);
                    } else if (SHARE_MEDIA.SINA.getName().equals(wxCallback)) {
                        checkBinding(activity, "weibo", openId, unionId, "");
                    }
                }
            } else if (msg.what == 3) {
                callback.onFailure("" + (String) msg.obj);

            } else if (msg.what == 2) {
                callback.onFailure("" + (String) msg.obj);
            }
        }
    }

    /**
     * Handles results from the web-page route. Only events from the account-settings origin are
     * acted on; events from login and unknown platforms are ignored silently. Unlike the native
     * path, no binding check is made, and the bind request goes straight to the server in
     * MODE_LOGIN.
     */
    public static void handleWebLoginEvent(Webview_ThirdWebLoginEvent event, LoginCallback callback) {
        String fromType = event.getFromType();
        if ("from_acc_set".equals(fromType)) {
            String openId = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();
            SHARE_MEDIA media = event.getPlatname();
            String carcallback = event.getUsername();
            if (SHARE_MEDIA.QQ.equals(media)) {
                LoginHandler.login("qq", MODE_LOGIN,openId,unionId,"",callback);
            } else if (SHARE_MEDIA.WEIXIN.equals(media)) {
                LoginHandler.login("wechat", MODE_LOGIN,openId,unionId,carcallback,callback);
            } else if (SHARE_MEDIA.SINA.equals(media)) {
                LoginHandler.login("weibo", MODE_LOGIN,openId,unionId,"",callback);
            }
        }
    }

    /**
     * Receives the outcomes of the flows above. onFailure gets the server's text, a fixed network
     * message, the missing-WeChat text, or the text of a handler message.
     */
    public interface LoginCallback {

        void onSuccess(@ThirdLoginType String type, String unionId, String openId);

        void onFailure(String errTitle);
    }

}
