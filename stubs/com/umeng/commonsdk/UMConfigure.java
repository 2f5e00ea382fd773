package com.umeng.commonsdk;

import android.content.Context;

/**
 * Plain stand-in for umeng's analytics setup (com.umeng.umsdk:common is served, but its classes
 * fail the JVM's bytecode check under Robolectric): nothing is collected or sent, so the device
 * gets no umeng id.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static String getUMIDString(Context context) {
        return null;
    }
}
