package com.cyrofen.base.util;

import android.os.Build;
import android.provider.Settings;

import com.miterix.utilslibrary.ActivityStackUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * Facts about the device the server and the debug screen are told.
 */
public class DeviceUtil {

    /**
     * "2" stands for Android.
     */
    public static String getPlatform() {
        return "2";
    }

    /**
     * The Android id of this device and app signing key.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(ActivityStackUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Whether an su binary is in one of the usual places.
     */
    public static boolean isRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceName() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getDevice() {
        return getDeviceName();
    }

    public static String getDeviceInfo() {
        return getDeviceName();
    }

    public static String getPhoneType() {
        return Build.MODEL;
    }

    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isBrand(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The number without trailing zeros: 1.0 gives "1", 1.50 gives "1.5".
     */
    public static String format(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
