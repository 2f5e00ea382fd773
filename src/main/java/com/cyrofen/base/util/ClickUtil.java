/*
 * Small device helpers for screens: a tap guard handed to the utility library, the status bar and
 * screen heights, and the kind of network in use. The three network checks share activeNetwork,
 * which reads the connectivity service through the context the activity-stack helper supplies, so
 * none of them needs a Context argument.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;

/**
 * Tap guard, status bar height and the kind of network the app is on.
 */
public class ClickUtil {

    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

    public static int getStatusBarHeight(Context context) {
        // The height is looked up by resource name among the platform's own dimensions; when no
        // such resource exists the id is 0 and the method returns 0 rather than throwing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils.getScreenHeight(context);
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) ActivityStackUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service this gives null, which every caller here treats as no
        // network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * "wifi", "2g", "3g", "4g", "5g", "mobile" (another cellular kind) or "none".
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // A connected network that is neither Wi-Fi nor cellular, Ethernet for example, is also
        // reported as "mobile".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        // A cellular network is graded by its radio subtype; any subtype not listed, an unknown
        // one included, falls through to the plain "mobile" answer.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }

    public static boolean isMobileNetwork() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isNotWifi() {
        // Also true when there is no connection at all, since "none" is not "wifi".
        return !"wifi".equals(getNetworkType());
    }
}
