/*
 * Formats tagged debug lines for web view navigation events. Each public log method builds a
 * key=value message, showing nulls as "null", and passes it to log.
 */
package com.zallalix.forum.webviewlibrary;

import preference.PreferenceHelper;
import com.cyrofen.base.util.DebugLogger;
import com.miterix.utilslibrary.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * WebView 拦截调试日志
 *
 * 仅在 "open_network_debug" 开关打开时输出，使用独立 Tag "WebviewHijack"。
 */
public class WebviewHijackLog {

    public static final String TAG = "WebviewHijack";
    /**
     * One formatter instance is shared by every call, and its pattern has no year.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINA);

    public static boolean isEnable() {
        return PreferenceHelper.getInstance().getBoolean("open_network_debug", false);
    }

    public static void logMainFrame(String url, String method) {
        log("MAIN_FRAME", "url=" + nullToString(url) + " method=" + nullToString(method));
    }

    public static void logPageStart(String url) {
        log("PAGE_START", "url=" + nullToString(url));
    }

    public static void logPageFinish(String url) {
        log("PAGE_FINISH", "url=" + nullToString(url));
    }

    public static void logSslError(String url, int primaryError) {
        log("SSL_ERROR", "url=" + nullToString(url) + " primaryError=" + primaryError);
    }

    public static void logRedirect(String from, String to, boolean isRedirect) {
        log("REDIRECT", "from=" + nullToString(from) + " -> target=" + nullToString(to) + " isRedirect=" + isRedirect);
    }

    public static String nullToString(String s) {
        return s == null ? "null" : s;
    }

    /**
     * The preference is read on every call, so toggling it takes effect immediately. A line looks
     * like "[<time>] [WebviewHijack] [PAGE_START] url=null". Any failure from DebugLogger is
     * swallowed, so the LogUtils output still happens.
     */
    public static void log(String tag, String msg) {
        if (!isEnable()) return;
        String line = "[" + DATE_FORMAT.format(new Date()) + "] [WebviewHijack] [" + tag + "] " + msg;
        try {
            DebugLogger.getInstance().writeLog(line);
        } catch (Throwable ignored) {
        }
        LogUtils.e(TAG, line);
    }
}
