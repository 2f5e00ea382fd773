package com.cyrofen.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.miterix.utilslibrary.ActivityStackUtils;

/**
 * The app's text size factor (1.0 standard), kept in the app's preferences.
 */
public class FontScaleUtils {
    private static final String PREFS = "font_scale";
    private static final String KEY = "font_scale";

    private static SharedPreferences prefs() {
        return ActivityStackUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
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
