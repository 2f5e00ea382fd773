/*
 * Supports one-click phone number verification: it logs diagnostics for failed results, reports
 * how many active SIM subscriptions exist, and creates a configured UMVerifyHelper.
 * logOneClickLogin gets the SIM count from getSimCardType, which reads getSimSlotMap. Both need
 * API 22 for SubscriptionManager, and without the READ_PHONE_STATE permission no card is reported.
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

import com.cyrofen.base.util.ClickUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OneClickLoginHelper {
    public static final int VERIFY_SCENE_LOGIN = 1;
    public static final int VERIFY_SCENE_BIND = 2;

    /**
     * Builds a multi-line record of the device, API level, SDK version, SIM count, network,
     * carrier, time, code and message, and hands it to DebugLogger. Codes "700000" and "600008"
     * produce no entry. Exceptions are printed and swallowed, so a logging failure never reaches
     * the caller.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void logOneClickLogin(Context context, String version, String operator, String code, String msg) {
        try {
            if (!"700000".equals(code) && !"600008".equals(code)) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                final Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                final String time = formatter.format(curDate);
                final String log = "====================================一键登录=========================\n" +
                        "device-->" + DeviceUtil.getDeviceName() + "\n" +
                        "android_version-->" + Build.VERSION.SDK_INT + "\n" +
                        "uverify_sdkVersion-->" + version + "\n" +
                        "sim_info-->" + OneClickLoginHelper.getSimCardType(context) + "\n" +
                        "network-->" + ClickUtil.getNetworkType() + "\n" +
                        "carrierName-->" + operator + "\n" +
                        "time-->" + time + "\n" +
                        "code-->" + code + "\n" +
                        "msg-->" + msg + "\n" +
                        "\n\n\n\n";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                String d = sdf.format(new Date());
                DebugLogger.getInstance().log(log);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each active subscription id to its SIM slot index and skips null list entries. Returns
     * null, never an empty map, when the permission is missing, there are no active subscriptions,
     * or any call throws.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static SparseIntArray getSimSlotMap(Context context) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            //获取存储SIM卡状态的变量，
            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            SparseIntArray simSlotMap = new SparseIntArray();
            if (subscriptionInfoList != null) {
                for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                    if (subscriptionInfo == null) {
                        continue;
                    }
                    int mSimSlotIndex = subscriptionInfo.getSimSlotIndex();
                    int subscriptionId = subscriptionInfo.getSubscriptionId();
                    simSlotMap.put(subscriptionId, mSimSlotIndex);
                }
            }
            return simSlotMap.size() > 0 ? simSlotMap : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns the subscription count into a label: 1 gives the single-card text, 2 the dual-card
     * text, and 0, null or more than 2 give the no-card text.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getSimCardType(Context context) {
        try {
            SparseIntArray map = getSimSlotMap(context.getApplicationContext());
            int size = map != null ? map.size() : 0;
            if (size == 1) {
                return "单卡";
            } else if (size == 2) {
                return "双卡";
            } else {
                return "无卡";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "无卡";
    }

    /**
     * Creates the helper bound to mTokenResultListener and then sets, in order: the SDK secret
     * from the umeng_login_secret resource, an environment check with 2, the auth listener,
     * logging switched by the debug resource, login page acceleration with 5000 and
     * preLoginResultListener, and the UI click listener.
     */
    public static UMVerifyHelper createVerifyHelper(Context context, UMTokenResultListener mTokenResultListener, UMPreLoginResultListener preLoginResultListener, UMAuthUIControlClickListener clickListener) {
        UMVerifyHelper verifyHelper = UMVerifyHelper.getInstance(context, mTokenResultListener);

        String secret = "";
        // A failed resource lookup is printed and not rethrown, so setup still continues.
        try {
            secret = context.getString(R.string.umeng_login_secret);
        } catch (Exception e) {
            e.printStackTrace();
        }

        verifyHelper.setAuthSDKInfo(secret + "");

        verifyHelper.checkEnvAvailable(2);
        verifyHelper.setAuthListener(mTokenResultListener);
        verifyHelper.setLoggerEnable(ResUtils.getBoolean(R.string.debug));
        verifyHelper.accelerateLoginPage(5000, preLoginResultListener);
        verifyHelper.setUIClickListener(clickListener);

        return verifyHelper;
    }
}
