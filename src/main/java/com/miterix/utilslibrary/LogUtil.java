/*
 * Forwards messages to android.util.Log at debug, info or error level. The many aliases all end in
 * the same few Log calls, under the caller's tag or the fixed tag.
 */
package com.miterix.utilslibrary;

import android.util.Log;

import java.util.Map;

/**
 * Writes to logcat; messages without a tag go under "LogUtil".
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void log(Object msg) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        log(msg);
    }

    public static void debug(Object msg) {
        log(msg);
    }

    public static void logDebug(Object msg) {
        log(msg);
    }

    public static void logMessage(Object msg) {
        log(msg);
    }

    public static void logError(String tag, Object msg) {
        e(tag, msg);
    }

    public static void logInfo(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logTagged(String tag, Object msg) {
        log(tag, msg);
    }

    public static void debugWithTag(String tag, Object msg) {
        log(tag, msg);
    }

    public static void print(Map<?, ?> map) {
        // The map is logged through its own toString, in the form "{key=value, ...}", under the
        // fixed tag.
        log(String.valueOf(map));
    }
}
