/*
 * Adapts an activity when it is created and again when it is started, writing one density into
 * both the activity's metrics and the application's metrics; cancelAdapt restores the recorded
 * starting values, and does nothing before they are recorded.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Stand-in for AndroidAutoSize (me.jessyan:autosize, not served): sets each activity's density so
 * that the design width in dp (manifest meta-data "design_width_in_dp", else 360) fills the screen.
 * Activities that implement CancelAdapt keep the system density; CustomAdapt ones give their size.
 */
public final class AutoSize {

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        AutoSizeConfig.getInstance().init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    private static void adapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        if (activity instanceof CancelAdapt) {
            cancelAdapt(activity);
        } else if (activity instanceof CustomAdapt) {
            CustomAdapt custom = (CustomAdapt) activity;
            float size = custom.getSizeInDp();
            if (size <= 0) {
                size = custom.isBaseOnWidth() ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
            }
            autoConvertDensity(activity, size, custom.isBaseOnWidth());
        } else {
            autoConvertDensityOfGlobal(activity);
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        autoConvertDensity(activity, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getInitDensity() <= 0) {
            config.init(activity.getApplication());
        }
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? Math.min(screen.widthPixels, screen.heightPixels)
                : Math.max(screen.widthPixels, screen.heightPixels);
        float density = screenSize / sizeInDp;
        float scaledDensity = config.isExcludeFontScale() ? density
                : density * (config.getInitScaledDensity() / config.getInitDensity());
        setDensity(activity.getResources().getDisplayMetrics(), density, scaledDensity);
        setDensity(activity.getApplication().getResources().getDisplayMetrics(), density, scaledDensity);
    }

    public static void cancelAdapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getInitDensity() <= 0) {
            return;
        }
        setDensity(activity.getResources().getDisplayMetrics(), config.getInitDensity(), config.getInitScaledDensity());
        setDensity(activity.getApplication().getResources().getDisplayMetrics(),
                config.getInitDensity(), config.getInitScaledDensity());
    }

    private static void setDensity(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
