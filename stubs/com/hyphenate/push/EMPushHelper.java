/*
 * Stand-in for the easemob chat SDK (com.hyphenate), served only with native libraries that do not
 * load here. Only the members the app calls; it works over the app's own IM store and server
 * (com.quadalio.qfim.core.ImMessageStore).
 */
package com.hyphenate.push;

import android.util.Log;

/** Keeps the device push token of each push service; no push server is told. */
public class EMPushHelper {
    private static final EMPushHelper INSTANCE = new EMPushHelper();
    private final java.util.Map<EMPushType, String> tokens = new java.util.EnumMap<>(EMPushType.class);

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public void onReceiveToken(EMPushType type, String token) {
        tokens.put(type, token);
        Log.d("EMPushHelper", "push token of " + type);
    }

    public String getPushToken(EMPushType type) {
        return tokens.get(type);
    }
}
