/*
 * Answers questions about the device and what the app may do. It reports whether a network is
 * connected and of what kind, and whether a package is installed. It also reports whether
 * notifications, background work and an on-screen navigation bar are enabled. Methods without a
 * Context parameter take one from ActivityStackUtils.getContext().
 */
package com.miterix.utilslibrary;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * Network state, installed apps and what the system allows the app.
 */
public class NetworkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        // Null is returned when the connectivity service or an active network is missing, and
        // callers treat that as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isAvailable() {
        return isConnected(ActivityStackUtils.getContext());
    }

    /**
     * "WIFI", the mobile network's subtype name (e.g. "LTE") or "NONE".
     */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Falls back to the type name, such as "MOBILE", when the subtype name is null or empty.
        return info.getSubtypeName() == null || info.getSubtypeName().isEmpty() ? info.getTypeName() : info.getSubtypeName();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Finding the package means it is installed. On Android 11 and later the lookup sees
            // only packages visible to this app, so an installed package that is not visible also
            // gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Whether the user restricted the app's background work.
     */
    public static boolean isRestricted() {
        // isBackgroundRestricted exists only from Android 9, so earlier versions report no
        // restriction.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        ActivityManager manager = (ActivityManager) ActivityStackUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isBackgroundRestricted();
    }

    /**
     * Whether the system is set to show an on-screen navigation bar.
     */
    public static boolean hasNavBarRom() {
        Context context = ActivityStackUtils.getContext();
        // Looks up a framework bool by name. An id of 0 means the system has no such resource,
        // which gives false.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && context.getResources().getBoolean(id);
    }
}
