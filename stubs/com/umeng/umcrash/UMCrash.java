package com.umeng.umcrash;

import android.util.Log;

/** Plain stand-in for umeng APM's crash reporter (native SDK, does not load here): custom logs go to android.util.Log. */
public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(String content, String type) {
        Log.w("UMCrash", type + ": " + content);
    }
}
