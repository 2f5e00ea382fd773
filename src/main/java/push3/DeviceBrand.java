/*
 * Detects the device maker by reading Build.MANUFACTURER once into the shared static manufacturer
 * field, lowercasing it, and comparing it against fixed lowercase strings. Every check method
 * repeats the same fill-then-compare steps, so whichever check runs first fills the cache and the
 * others reuse it. Logging goes through PushLogger, whose methods call
 * PushSocketManager.getInstance(), so the first check also creates that singleton. Any exception
 * while reading or comparing is printed and reported as false.
 */
package push3;

import android.os.Build;
import android.text.TextUtils;

public class DeviceBrand {

    public static final String TAG = "e";
    /**
     * Shared by all checks; stays empty until the first check fills it, and is filled again on
     * each call for as long as it is still empty, for example when the platform reports an empty
     * maker.
     */
    public static String manufacturer = "";

    /**
     * 是否是华为
     */
    public static boolean isHuawei() {

        try {
            // Checking for empty rather than null also covers a null value, so a fill that failed
            // on an earlier call is retried here.
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = Build.MANUFACTURER;
                PushLogger.logMessage("manufacturer==>" + manufacturer);
                // toLowerCase uses the default locale; the lowercased value is what gets cached,
                // so every string compared below must be lowercase.
                manufacturer = manufacturer.toLowerCase();
                PushLogger.logMessage("manufacturer_lowercase==>" + manufacturer);
            }
            // Exact equality, so a maker string with extra words, spaces or capitals in the
            // literal would not match.
            if (manufacturer.equals("huawei")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 始终返回 false
     */
    public static boolean isReserved() {
        return false;
    }

    /**
     * 是否是荣耀
     */
    public static boolean isHonor() {

        try {
            if (TextUtils.isEmpty(manufacturer)) {

                manufacturer = Build.MANUFACTURER;
                PushLogger.logMessage("manufacturer==>" + manufacturer);
                manufacturer = manufacturer.toLowerCase();
                PushLogger.logMessage("manufacturer_lowercase==>" + manufacturer);
            }
            // Same exact comparison against the cached value, whichever check filled it.
            if (manufacturer.equals("honor")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否是小米
     */
    public static boolean isXiaomi() {

        try {
            if (TextUtils.isEmpty(manufacturer)) {

                manufacturer = Build.MANUFACTURER;
                PushLogger.logMessage("manufacturer==>" + manufacturer);
                manufacturer = manufacturer.toLowerCase();
                PushLogger.logMessage("manufacturer_lowercase==>" + manufacturer);
            }
            if (manufacturer.equals("xiaomi")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 是否是vivo
     */
    public static boolean isVivo() {

        try {
            if (TextUtils.isEmpty(manufacturer)) {

                manufacturer = Build.MANUFACTURER;
                PushLogger.logMessage("manufacturer==>" + manufacturer);
                manufacturer = manufacturer.toLowerCase();
                PushLogger.logMessage("manufacturer_lowercase==>" + manufacturer);
            }
            if (manufacturer.equals("vivo")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 是否是oppo
     */
    public static boolean isOppoOrOnePlus() {

        try {
            if (TextUtils.isEmpty(manufacturer)) {

                manufacturer = Build.MANUFACTURER;
                PushLogger.logMessage("manufacturer==>" + manufacturer);
                manufacturer = manufacturer.toLowerCase();
                PushLogger.logMessage("manufacturer_lowercase==>" + manufacturer);
            }
            // Accepts either of two maker strings, so the result is true for both brands even
            // though the doc comment names only one.
            if (manufacturer.equals("oppo") || manufacturer.equals("oneplus")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 是否是MEIZU
     */
    public static boolean isMeizu() {

        try {
            if (TextUtils.isEmpty(manufacturer)) {

                manufacturer = Build.MANUFACTURER;
                PushLogger.logMessage("manufacturer==>" + manufacturer);
                manufacturer = manufacturer.toLowerCase();
                PushLogger.logMessage("manufacturer_lowercase==>" + manufacturer);
            }
            // Last check of the same shape; it reads the cache exactly as left by any earlier
            // check.
            if (manufacturer.equals("meizu")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


}
