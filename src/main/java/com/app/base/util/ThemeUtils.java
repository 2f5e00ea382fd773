package com.app.base.util;

import android.content.res.Configuration;

import androidx.core.content.ContextCompat;

import com.miterix.utilslibrary.ActivityStackUtils;
import com.zallalix.forum.R;

/**
 * Theme questions the screens ask: whether the app shows its dark (night) resources now.
 */
public class ThemeUtils {

    public static boolean isDarkMode() {
        int uiMode = ActivityStackUtils.getContext().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The title bar's unread dot: a softer red for the night look, plain red for the day. */
    public static int getDotColorNight() {
        return ContextCompat.getColor(ActivityStackUtils.getContext(), R.color.color_ff5964);
    }

    public static int getDotColorDay() {
        return ContextCompat.getColor(ActivityStackUtils.getContext(), R.color.color_ff0000);
    }
}
