package com.cyrofen.base.util;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

/**
 * The app's text size factor (1.0 standard), kept in the app's preferences under "font", where
 * the font size screen reads it.
 */
public class FontScaleUtils {
    private static final String KEY = "font";

    private static SharedPreferences prefs() {
        return MMKV.defaultMMKV();
    }

    public static float getFontScale() {
        return prefs().getFloat(KEY, 1.0f);
    }

    public static void setFontScale(float scale) {
        prefs().edit().putFloat(KEY, scale).apply();
    }

    /**
     * The factor as a WebView text zoom in percent: 1.08 gives 108.
     */
    public static int getTextZoom() {
        return Math.round(getFontScale() * 100);
    }
}
