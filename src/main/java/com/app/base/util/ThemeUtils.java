package com.app.base.util;

import android.content.res.Configuration;

import com.miterix.utilslibrary.ActivityStackUtils;

/**
 * Theme questions the screens ask: whether the app shows its dark (night) resources now.
 */
public class ThemeUtils {

    public static boolean isDarkMode() {
        int uiMode = ActivityStackUtils.getContext().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
