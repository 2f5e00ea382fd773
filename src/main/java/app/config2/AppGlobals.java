/*
 * Keeps the app's mutable runtime state in public static fields, such as the foreground, ready,
 * push and offline flags, the status code and the IM conflict flag. Most of these fields have
 * plain getters and setters that do no checking. The context helpers delegate to
 * ActivityStackUtils. getDeviceId falls back to a fixed placeholder whenever no identifier can be
 * read. The keyword list is one shared instance, and setKeywords refills it in place.
 */
package app.config2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.cyrofen.base.util.DeviceUtil;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AppGlobals {
    public static boolean foregroundFlag;
    public static int statusCode;
    public static boolean useBaseFunctionMode;
    public static int networkType;
    public static boolean readyFlag;
    public static boolean pushEnabled;
    public static boolean offlineFlag;
    /** Screen height in px, measured by the start screen (0 until then). */
    public static int screenHeight;
    /** Share entrances hidden app-wide (the web screen hides its share button); off by default. */
    public static boolean hideShare;

    public static boolean isDebug() {
        // Reads the BuildConfig of this package, which is separate from AppConstants.isDebug.
        return BuildConfig.DEBUG;
    }

    public static Context getContext() {
        return ActivityStackUtils.getContext();
    }

    public static Application getApplication() {
        // The cast relies on the application context being the Application object.
        return (Application) ActivityStackUtils.getContext().getApplicationContext();
    }

    public static int getScreenHeight() {
        return screenHeight;
    }
    /** Set when the account was signed in on another device (the IM connection was taken over). */
    private static boolean conflict;

    public static boolean isConflict() {
        return conflict;
    }

    public static void setConflict(boolean value) {
        conflict = value;
    }
    /**
     * The list is final and shared. Callers of getKeywordList hold this same list, so they see the
     * changes setKeywords makes without fetching it again.
     */
    public static final List<String> keywordList = new ArrayList<>();

    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        String deviceId = "";

        // An empty result and any exception from DeviceUtil both give the same placeholder, so
        // callers get that placeholder instead of an empty id.
        try {
            deviceId = DeviceUtil.getDeviceId();
            if (StringUtils.isEmpty(deviceId)) {
                return "000000000000000";//获取不到设备号
            }
        } catch (Exception e) {
            return "000000000000000";
        }
        return deviceId;
    }

    public static int getStatusCode() {
        return statusCode;
    }

    public static List<String> getKeywordList() {
        return keywordList;
    }

    public static boolean isReady() {
        return readyFlag;
    }

    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    public static boolean isOffline() {
        return offlineFlag;
    }

    public static boolean isForeground() {
        return foregroundFlag;
    }

    public static void setReady(boolean ready) {
        readyFlag = ready;
    }

    public static void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
    }

    public static void setOffline(boolean offline) {
        offlineFlag = offline;
    }

    public static void setStatusCode(int code) {
        statusCode = code;
    }

    public static void setKeywords(List<String> keywords) {
        // A null or empty list is ignored and the previous keywords stay, so this method cannot
        // clear them.
        if (keywords != null && keywords.size() > 0) {
            keywordList.clear();
            keywordList.addAll(keywords);
        }

    }

    public static void setForeground(boolean foreground) {
        foregroundFlag = foreground;
    }
}
