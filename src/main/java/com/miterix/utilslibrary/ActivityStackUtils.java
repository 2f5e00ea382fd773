package com.miterix.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's activities, oldest first, kept from the activity lifecycle callbacks that init
 * registers; also whether the app is in the foreground.
 */
public class ActivityStackUtils {

    /**
     * Told when the app comes to the foreground (first activity started) or goes to the background
     * (last activity stopped).
     */
    public interface AppStateListener {
        void onForeground();

        void onBackground();
    }

    private static Application application;
    private static final List<Activity> stack = new ArrayList<>();
    private static final Map<Object, AppStateListener> listeners = new LinkedHashMap<>();
    private static int startedCount;

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            stack.remove(activity);
            stack.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (++startedCount == 1) {
                for (AppStateListener listener : new ArrayList<>(listeners.values())) {
                    listener.onForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            onResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedCount > 0 && --startedCount == 0) {
                for (AppStateListener listener : new ArrayList<>(listeners.values())) {
                    listener.onBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            removeActivity(activity);
            listeners.remove(activity);
        }
    };

    public static void init(Application app) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        application = app;
        stack.clear();
        startedCount = 0;
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * The activity shown comes to the top.
     */
    public static void onResume(Activity activity) {
        stack.remove(activity);
        stack.add(activity);
    }

    /**
     * Takes a closing activity off the stack before the system reports it destroyed.
     */
    public static void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * The application context.
     */
    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    /**
     * The top activity, or the application context while no activity is open.
     */
    public static Context getTopContext() {
        Activity top = getTopActivity();
        return top != null ? top : application;
    }

    public static Context getCurrentContext() {
        return getTopContext();
    }

    /**
     * The activity last created or resumed that is still open; null when none is.
     */
    public static Activity getTopActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static List<Activity> getActivityList() {
        return new ArrayList<>(stack);
    }

    public static int getActivityCount() {
        return stack.size();
    }

    public static boolean isOnlyOneActivity() {
        return stack.size() == 1;
    }

    /**
     * The newest open activity of the class, or null.
     */
    public static Activity getActivity(Class<?> cls) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i);
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static boolean isActivityExist(Class<?> cls) {
        return getActivity(cls) != null;
    }

    public static boolean isTopActivity(Class<?> cls) {
        Activity top = getTopActivity();
        return top != null && top.getClass().equals(cls);
    }

    /**
     * Finishes every open activity of the class.
     */
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(stack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                stack.remove(activity);
            }
        }
    }

    public static void exitApp() {
        for (Activity activity : new ArrayList<>(stack)) {
            activity.finish();
        }
        stack.clear();
    }

    /**
     * The main screen must be started before finishing the only open activity, or the app would close.
     */
    public static boolean needStartMainActivity() {
        return stack.size() <= 1;
    }

    public static boolean isAppForeground() {
        return startedCount > 0;
    }

    public static void registerAppStateListener(Object owner, AppStateListener listener) {
        listeners.put(owner, listener);
    }

    /**
     * Starts the installed app with the package name; false when it has no launcher activity.
     */
    public static boolean launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
