package me.jessyan.autosize.utils;

import android.content.res.Resources;

/** Stand-in for AndroidAutoSize's screen helper (see me.jessyan.autosize.AutoSize): the status bar's height in px. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? system.getDimensionPixelSize(id) : 0;
    }
}
