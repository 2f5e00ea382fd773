/*
 * Initializes analytics, social-share platform credentials and push from string resources. It
 * first initializes UMConfigure with the app key, the channel name from UrlRouter and the message
 * secret, turns on automatic page collection and ties SDK logging to the debug resource. Each
 * share platform (WeChat, Sina Weibo, QQ, enterprise WeChat) is configured only when all of its
 * required strings are non-empty, and each gets the package_name + ".fileprovider" authority for
 * file sharing. Missing credentials are logged for the first three and skipped silently for
 * enterprise WeChat. Push is initialized last, with the ActivityStackUtils context and the isPush
 * flag.
 */
package com.zallalix.forum.util;

import android.content.Context;
import android.text.TextUtils;

import com.zallalix.forum.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;

import share.QQHelper;

/**
 * SDK 相关
 */
public class ThirdPartySdkInit {

    public static final String TAG = X5WebViewInit.class.getSimpleName();

    public static final String CALLBACK_RECEIVER_ACTION = "callback_receiver_action";

    /**
     * 初始化SDK
     */
    public static void initAllSdks(Context context, boolean isPush) {
        //友盟初始化
        UMConfigure.init(context, context.getString(R.string.umeng_app_key), UrlRouter.getChannelName(),
                UMConfigure.DEVICE_TYPE_PHONE, context.getString(R.string.umeng_message_secret));
        //自动采集Activity页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // The SDK log switch follows the same debug resource used elsewhere in the app.
        UMConfigure.setLogEnabled(ResUtils.getBoolean(R.string.debug));
        // 微信
        String wxAppId = context.getString(R.string.wx_appId);
        String wxAppSecret = context.getString(R.string.wx_appSecret);
        // Both id and secret must be non-empty; the values passed on are read again from the same
        // resources.
        if (!TextUtils.isEmpty(wxAppId) && !TextUtils.isEmpty(wxAppSecret)) {
            PlatformConfig.setWeixin(context.getString(R.string.wx_appId), context.getString(R.string.wx_appSecret));
            PlatformConfig.setWXFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        } else {
            LogUtils.d("微信appId or Secret 不能为空");
        }
        // 新浪
        String sinaAppId = context.getString(R.string.sina_appId);
        String sinaAppSecret = context.getString(R.string.sina_appSecret);
        String sinaCallbackUri = context.getString(R.string.sina_callbackUri);
        // The callback URI is required here as well, so all three strings must be non-empty.
        if (!TextUtils.isEmpty(sinaAppId) && !TextUtils.isEmpty(sinaAppSecret) && !TextUtils.isEmpty(sinaCallbackUri)) {
            PlatformConfig.setSinaWeibo(context.getString(R.string.sina_appId), context.getString(R.string.sina_appSecret), context.getString(R.string.sina_callbackUri));
            PlatformConfig.setSinaFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        } else {
            LogUtils.d("新浪微博appId or Secret or callbackUri不能为空");
        }
        // QQ
        String qqAppId = context.getString(R.string.qq_appId);
        String qqAppSecret = context.getString(R.string.qq_appSecret);
        if (!TextUtils.isEmpty(qqAppId) && !TextUtils.isEmpty(qqAppSecret)) {
            PlatformConfig.setQQZone(context.getString(R.string.qq_appId), context.getString(R.string.qq_appSecret));
            // QQHelper is initialized only when QQ credentials exist.
            PlatformConfig.setQQFileProvider(context.getString(R.string.package_name) + ".fileprovider");
            // 初始化QQ相关
            QQHelper.getInstance().initQQ();
        } else {
            LogUtils.d("QQ appId or Secret 不能为空");
        }
        // 企业微信
        if (!TextUtils.isEmpty(context.getString(R.string.qy_wechat_enterprise_id)) && !TextUtils.isEmpty(context.getString(R.string.qy_wechat_agent_id)) && !TextUtils.isEmpty(context.getString(R.string.qy_wechat_android_schema))) {
            // An empty string goes in the second position; the enterprise id, agent id and schema
            // checked above must all be non-empty.
            PlatformConfig.setWXWork(context.getString(R.string.qy_wechat_enterprise_id), "",
                    context.getString(R.string.qy_wechat_agent_id),
                    context.getString(R.string.qy_wechat_android_schema));
            PlatformConfig.setWXWorkFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        }
        //新消息推送初始化
        ForegroundState.initPush(ActivityStackUtils.getContext(), context.getString(R.string.qfpush_appkey), context.getString(R.string.qfpush_appsercret), isPush);

    }

}
