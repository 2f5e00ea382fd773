package com.taobao.accs.utl;

import android.util.Log;

/** Plain stand-in for ACCS's logger (umeng/Alibaba push channel, not served): writes to android.util.Log, key-value pairs after the message. */
public final class ALog {
    private ALog() {
    }

    public static void d(String tag, String message, Object... keyValues) {
        Log.d(tag, join(message, keyValues));
    }

    public static void e(String tag, String message, Throwable error, Object... keyValues) {
        Log.e(tag, join(message, keyValues), error);
    }

    private static String join(String message, Object... keyValues) {
        StringBuilder sb = new StringBuilder(String.valueOf(message));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        return sb.toString();
    }
}
