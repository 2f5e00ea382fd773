/*
 * Converts between dp and px and reads screen metrics from the application context's
 * DisplayMetrics. getInstance keeps one shared object built from the first caller's context,
 * storing that context's application context. scaleWidth and getScaledHundred scale values against
 * a 480 px base width.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

	public static ScreenUtil instance;

	public Context appContext;

	public ScreenUtil(Context context) {
		this.appContext = context.getApplicationContext();
	}

	public static ScreenUtil getInstance(Context context) {
		if (instance == null) {
			instance = new ScreenUtil(context);
		}
		return instance;
	}

	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel: density 2.75 and 10 dp give 28 px.
	 */
	public int dp2px(float dp) {
		final float scale = getDensity(appContext);
		return (int) (scale * dp + 0.5);
	}

	public int dp2px(int dp) {
		final float scale = getDensity(appContext);
		return (int) (scale * dp + 0.5);
	}

	/**
	 * Integer math truncates: a 1080 px screen and dis 48 give 108.
	 */
	public int scaleWidth(int dis) {
		int bas = 480;
		return getScreenWidth() * dis / bas;
	}

	public float getDensity(Context context) {
		final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.density;
	}

	public int getScaledHundred() {
		int bas = 480;
		// A 1080 px screen gives 225.
		return getScreenWidth() * 100 / bas;
	}

	public int getDensityDpi() {
		final DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
		return metrics.densityDpi;
	}

	public int getScreenHeight() {
		final DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}

	public int getScreenWidth() {
		final DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	public float getXDpi() {
		final DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
		return metrics.xdpi;
	}

	public float getYDpi() {
		final DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
		return metrics.ydpi;
	}

	public int px2dp(float px) {
		final float density = getDensity(appContext);
		// Subtracts 0.5 and then truncates: 28 px at density 2.75 gives 10 dp.
		return (int) ((px - 0.5) / density);
	}

	public int px2dp(int px) {
		final float density = getDensity(appContext);
		return (int) ((px - 0.5) / density);
	}

}
