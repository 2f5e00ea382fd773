package com.miterix.utilslibrary;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a click within the interval of the last accepted one is "fast".
 */
public class ClickUtils {
    private static final long DEFAULT_INTERVAL = 500L;
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }
}
