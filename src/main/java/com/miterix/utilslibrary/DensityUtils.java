/*
 * Converts between dp, sp and pixels using the current display metrics. It also reports screen
 * size, a view's screen position and a few Build facts. Every method is static, and the two
 * no-argument helpers take their context from ActivityStackUtils.getContext().
 */
package com.miterix.utilslibrary;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Unit conversions from the display metrics, screen size and device facts.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10dp at density 2.75 is 27.5, plus 0.5 is 28.0, giving 28 px. Negative results
        // are truncated toward zero instead.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return px2dp(context, px, context.getResources().getDisplayMetrics().density);
    }

    /**
     * Dp at the given density, which may differ from the current one (a density adapted per screen).
     */
    public static int px2dp(Context context, float px, float density) {
        // The context is not read. For example, 28 px at density 2.75 is 10.18, plus 0.5 is 10.68,
        // truncated to 10 dp.
        return (int) (px / density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font-size setting, so sp values grow with it while dp
        // values do not.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the metrics of the given window manager's default display, not the app's
        // resources.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Y of the view's top edge on the screen.
     */
    public static int getViewScreenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    public static boolean isTablet(Context context) {
        // The mask isolates the size bits of screenLayout. LARGE and XLARGE both pass the >= check
        // because the size constants rise with size.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTablet() {
        return isTablet(ActivityStackUtils.getContext());
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean is64Bit() {
        // True when the device lists any 64-bit ABI.
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
