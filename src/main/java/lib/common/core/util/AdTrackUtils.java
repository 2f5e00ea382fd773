package lib.common.core.util;

import android.content.Context;

import com.miterix.utilslibrary.LogUtils;

/**
 * Ad tracking: report sends an ad action (action "1" shown, "2" clicked) of an ad type,
 * reportEvent records the same action under the ad's name for the statistics.
 */
public class AdTrackUtils {
    public static void report(Context context, int adType, String action, String adId) {
        LogUtils.d("AdTrackUtils", "ad " + adId + " type " + adType + " action " + action);
    }

    public static void reportEvent(int adId, String action, String name) {
        LogUtils.d("AdTrackUtils", "ad event " + adId + " " + name + " action " + action);
    }
}
