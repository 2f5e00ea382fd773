package com.cyrofen.base.util;

/**
 * Umeng push state: the device token the push SDK reported on registration (empty until then).
 */
public class UmengConfig {
    public static String deviceToken = "";
}
