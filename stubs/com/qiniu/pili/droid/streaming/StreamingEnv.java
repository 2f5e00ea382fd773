package com.qiniu.pili.droid.streaming;

import android.content.Context;

/**
 * Stand-in for the Qiniu PLDroid SDK's environment (see MediaStreamingManager): there is no
 * licence service here, so the authentication check always answers 0, not authorised.
 */
public final class StreamingEnv {
    private StreamingEnv() {
    }

    public static void init(Context context, String userId) {
    }

    public static void setQoSEnabled(boolean enabled) {
    }

    public static void checkAuthentication(PLAuthenticationResultCallback callback) {
        if (callback != null) {
            callback.onAuthorizationResult(0);
        }
    }
}
