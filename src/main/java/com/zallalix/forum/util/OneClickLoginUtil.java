/*
 * Diagnostics and setup helpers for phone-number one-click login built on UMVerifyHelper.
 * createVerifyHelper configures an SDK instance with the secret from resources, its listeners and
 * a preloaded authorization page. reportLoginLog writes a multi-line record of device, Android
 * level, SDK version, SIM count, network, carrier, time and result code to DebugLogger, getting
 * the SIM count from getSimCardType, which counts entries from getSimSlotMap. The SIM helpers need
 * API 22 (LOLLIPOP_MR1) for SubscriptionManager and fall back to null or the no-card label when
 * READ_PHONE_STATE is not granted or the lookup fails.
 */
package com.zallalix.forum.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.zallalix.forum.R;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.DeviceUtil;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.miterix.utilslibrary.ResUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.miterix.utilslibrary.NetworkUtils;

/**
 * 一键登录工具类
 */

public class OneClickLoginUtil {
    /**
     * These equal the subscription counts that getSimCardType maps to its single-card and
     * dual-card labels.
     */
    public static final int SINGLE_SIM = 1;
    public static final int DUAL_SIM = 2;

    /**
     * 本机号码一键登录上报日志
     *
     * @param context
     * @param sdkVersion
     * @param carrierName
     * @param code
     * @param msg
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void reportLoginLog(Context context, String sdkVersion, String carrierName, String code, String msg) {
        // Every step sits inside this try, and any exception, including one from the logger, is
        // swallowed so that reporting cannot interrupt login.
        try {
            // The skipped codes return before any timestamp or logging work is done.
            if ("700000".equals(code)) {
                //点击一键登录后 登录策略未通过的回调不记录
                return;
            }
            if ("600008".equals(code)) {
                //点击一键登录后 获取不到手机号码
                return;
            }
            // No locale is given, so the timestamp uses the device's default locale.
            DateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());

            // sim_info calls getSimCardType, so writing a record also queries the active
            // subscriptions.
            DebugLogger.getInstance().writeLog("====================================一键登录=========================\n" +
                    "device-->" + DeviceUtil.getDeviceName() + "\n" +
                    "android_version-->" + Build.VERSION.SDK_INT + "\n" +
                    "uverify_sdkVersion-->" + sdkVersion + "\n" +
                    "sim_info-->" + getSimCardType(context) + "\n" +
                    "network-->" + NetworkUtils.getNetworkTypeName(context) + "\n" +
                    "carrierName-->" + carrierName + "\n" +
                    "time-->" + format.format(date) + "\n" +
                    "code-->" + code + "\n" +
                    "msg-->" + msg + "\n\n\n\n");
            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        } catch (Exception e) {
        }
    }

    /**
     * 订阅ID与卡槽位置的对应表
     * key代表手机卡标识，value代表卡槽位置，无卡时返回null
     *
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static SparseIntArray getSimSlotMap(Context context) {
        SparseIntArray simCardIndex = null;
        try {
            // Without READ_PHONE_STATE the query is skipped and null is returned.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return simCardIndex;
            }
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

            // Keys are subscription IDs and values are slot indexes; for example, subscription 3
            // in slot 0 and subscription 5 in slot 1 give {3:0, 5:1}, size 2.
            simCardIndex = new SparseIntArray();
            if (activeSubscriptionInfoList != null) {
                for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {
                    if (subscriptionInfo == null)
                        continue;
                    int iccId = subscriptionInfo.getSubscriptionId();
                    int cardPos = subscriptionInfo.getSimSlotIndex();

                    simCardIndex.put(iccId, cardPos);//获取双卡卡槽索引
                }
            }
            // An empty map becomes null, as does any exception, so callers only have to handle
            // null for the no-SIM case.
            if (simCardIndex.size() == 0)
                return null;
        } catch (Exception e) {
            return null;
        }
        return simCardIndex;
    }

    /**
     * 获取Sim卡类型
     *
     * @param context
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getSimCardType(Context context) {
        try {
            // Queries through the application context.
            SparseIntArray sims = getSimSlotMap(context.getApplicationContext());
            // A null map counts as 0; a count of 1 gives the single-card label, 2 gives dual, and
            // 0 or more than 2 give no-card.
            int num = sims != null ? sims.size() : 0;

            if (num == 1) {
                return "单卡";
            } else if (num == 2) {
                return "双卡";
            } else {
                return "无卡";
            }
        } catch (Exception e) {

        }
        return "无卡";
    }

    /**
     * 创建VerifyHelper实例
     *
     * @param context
     * @param tokenListener
     * @param listener
     * @param umAuthUIControlClickListener
     */
    public static UMVerifyHelper createVerifyHelper(Context context, UMTokenResultListener tokenListener, UMPreLoginResultListener listener, UMAuthUIControlClickListener umAuthUIControlClickListener) {
        // The token listener is passed to getInstance here and is also set with setAuthListener
        // below.
        UMVerifyHelper mAlicomAuthHelper = UMVerifyHelper.getInstance(context, tokenListener);
        // Falls back to an empty string when the resource lookup throws.
        String secret = "";
        try {
            secret = context.getString(R.string.umeng_login_secret);
        } catch (Exception e) {

        }
        // The secret is set before the environment check and the page preload that follow.
        mAlicomAuthHelper.setAuthSDKInfo("" + secret);
        mAlicomAuthHelper.checkEnvAvailable(2);
        mAlicomAuthHelper.setAuthListener(tokenListener);
        // SDK logging follows the debug boolean resource.
        mAlicomAuthHelper.setLoggerEnable(ResUtils.getBoolean(R.string.debug));
        //预加载授权页
        mAlicomAuthHelper.accelerateLoginPage(5000, listener);
        mAlicomAuthHelper.setUIClickListener(umAuthUIControlClickListener);
        return mAlicomAuthHelper;
    }
}
