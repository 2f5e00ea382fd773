package com.cyrofen.base.wedgit;

import android.util.Log;

/**
 * Whether the app's debug logging is on: switched with the log property of the "QF" tag
 * ({@code setprop log.tag.QF DEBUG}), off by default.
 */
public class LogSwitch {

    public static final String TAG = "QF";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }
}
