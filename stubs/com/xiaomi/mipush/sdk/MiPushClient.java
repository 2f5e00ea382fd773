package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for Xiaomi push's client (vendor push SDK, not served): registering only logs that it is not available. */
public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Log.i("MiPushClient", "Xiaomi push is not available here");
    }
}
