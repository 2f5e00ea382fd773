/*
 * Reads screen and bar sizes in pixels: width and status bar use the app context from
 * ActivityStackUtils, the navigation bar uses the given context.
 */
package com.cyrofen.base.util;

import android.content.Context;

import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;

/**
 * Screen and system bar sizes in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return DensityUtils.getScreenWidth(ActivityStackUtils.getContext());
    }

    public static int getStatusBarHeight() {
        return ClickUtil.getStatusBarHeight(ActivityStackUtils.getContext());
    }

    public static int getNavigationBarHeight(Context context) {
        // Looks up the system's navigation_bar_height dimen, and an id of 0 means it is absent,
        // giving 0.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
