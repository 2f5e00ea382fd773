package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for Meizu push (vendor push SDK, not served): registering only logs that it is not available. */
public final class PushManager {
    private PushManager() {
    }

    public static void register(Context context, String appId, String appKey) {
        Log.i("MeizuPush", "Meizu push is not available here");
    }
}
