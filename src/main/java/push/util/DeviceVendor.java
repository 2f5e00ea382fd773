/*
 * Works out the device maker from Build.MANUFACTURER for the push code. Every check fills the
 * shared static manufacturer field with the lowercased value on first use, then compares it with
 * fixed lowercase names. Because of this, the order of the checks does not matter, and the lookup
 * and debug logging happen at most once unless the cached value is empty. Each check returns false
 * on any exception, and isUnsupported always returns false.
 */
package push.util;

import android.os.Build;
import android.text.TextUtils;

public class DeviceVendor {
    public static final String TAG = "e";

    /**
     * An empty value means the maker has not been read yet. The field is public and shared by
     * every check, so if Build.MANUFACTURER is itself empty, the lookup and logging repeat on
     * every call.
     */
    public static String manufacturer = "";

    public static boolean isUnsupported() {
        return false;
    }

    public static boolean isXiaomi() {
        try {
            if (TextUtils.isEmpty(manufacturer)) {
                String rawManufacturer = Build.MANUFACTURER;
                // Lowercasing uses the default locale. The comparisons below are exact, so a raw
                // value written in capitals still matches once lowered.
                manufacturer = rawManufacturer.toLowerCase();
                PushLog.debug("manufacturer==>" + rawManufacturer);
                PushLog.debug("manufacturer_lowercase==>"+manufacturer);
            }

            if (manufacturer.equals("xiaomi")) {
                return true;
            }
        }catch (Exception e){

        }
        // Reached both when the name does not match and after a swallowed exception, such as a
        // null raw manufacturer failing in toLowerCase.
        return false;
    }

    public static boolean isHuawei() {
        try {
            if (TextUtils.isEmpty(manufacturer)) {
                String rawManufacturer = Build.MANUFACTURER;
                manufacturer = rawManufacturer.toLowerCase();
                PushLog.debug("manufacturer==>" + rawManufacturer);
                PushLog.debug("manufacturer_lowercase==>"+manufacturer);
            }
            if (manufacturer.equals("huawei")) {
                return true;
            }
        }catch (Exception e){

        }
        return false;
    }

    public static boolean isOppo() {
        try {
            if (TextUtils.isEmpty(manufacturer)) {
                String rawManufacturer = Build.MANUFACTURER;
                manufacturer = rawManufacturer.toLowerCase();
                PushLog.debug("manufacturer==>" + rawManufacturer);
                PushLog.debug("manufacturer_lowercase==>"+manufacturer);
            }
            // This check accepts two maker names, so either one returns true. Every other check
            // accepts exactly one.
            if (manufacturer.equals("oppo")||manufacturer.equals("oneplus")) {
                return true;
            }
        }catch (Exception e){

        }
        return false;
    }

    public static boolean isMeizu() {
        try {
            if (TextUtils.isEmpty(manufacturer)) {
                String rawManufacturer = Build.MANUFACTURER;
                manufacturer = rawManufacturer.toLowerCase();
                PushLog.debug("manufacturer==>" + rawManufacturer);
                PushLog.debug("manufacturer_lowercase==>"+manufacturer);
            }
            if (manufacturer.equals("meizu")) {
                return true;
            }
        }catch (Exception e){

        }
        return false;
    }

    public static boolean isVivo() {
        try {
            if (TextUtils.isEmpty(manufacturer)) {
                String rawManufacturer = Build.MANUFACTURER;
                manufacturer = rawManufacturer.toLowerCase();
                PushLog.debug("manufacturer==>" + rawManufacturer);
                PushLog.debug("manufacturer_lowercase==>"+manufacturer);
            }
            if (manufacturer.equals("vivo")) {
                return true;
            }
        }catch (Exception e){

        }
        return false;
    }

    public static boolean isHonor() {
        try {
            if (TextUtils.isEmpty(manufacturer)) {
                String rawManufacturer = Build.MANUFACTURER;
                manufacturer = rawManufacturer.toLowerCase();
                PushLog.debug("manufacturer==>" + rawManufacturer);
                PushLog.debug("manufacturer_lowercase==>"+manufacturer);
            }
            if (manufacturer.equals("honor")) {
                return true;
            }
        }catch (Exception e){

        }
        return false;
    }
}
