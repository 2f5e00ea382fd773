package com.zallalix.forum.util;

import android.content.Context;

import preference.PreferenceHelper;

/**
 * App-wide push and notification state: whether the app is in the foreground (value 0 = a screen
 * is resumed), the push SDK keys, the user's do-not-disturb switch, and the launcher badge count
 * (IM unread count plus extraUnreadCount, e.g. unread system notices).
 */
public class ForegroundState {
    private static final String KEY_NO_DISTURB = "push_no_disturb";

    /** 0 while a screen is resumed; set to 1 when the app goes to the background. */
    public static int value = 1;
    public static int extraUnreadCount = 0;
    private static int badgeCount = 0;
    private static boolean pushEnabled;
    private static String pushAppKey = "";

    public static void initPush(Context context, String appKey, String appSecret, boolean isPush) {
        pushAppKey = appKey == null ? "" : appKey;
        pushEnabled = isPush;
    }

    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    public static void setNoDisturb(boolean noDisturb) {
        PreferenceHelper.getInstance().putBoolean(KEY_NO_DISTURB, noDisturb);
    }

    public static boolean isNoDisturb() {
        return PreferenceHelper.getInstance().getBoolean(KEY_NO_DISTURB, false);
    }

    /** Message notifications are off while do-not-disturb is on. */
    public static boolean isNotificationDisabled() {
        return isNoDisturb();
    }

    public static void setBadgeCount(Context context, int count) {
        badgeCount = Math.max(0, count);
    }

    public static int getBadgeCount() {
        return badgeCount;
    }
}
