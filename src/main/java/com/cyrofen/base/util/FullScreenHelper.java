package com.cyrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.miterix.utilslibrary.ActivityStackUtils;

/**
 * Shows or hides the system bars around full-screen video: setFullScreen the status bar of the
 * top screen, setWindowFullScreen the navigation bar of the given one.
 */
public class FullScreenHelper {

    /**
     * show false hides the status bar of the screen on top.
     */
    public static void setFullScreen(Context context, boolean show) {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityStackUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        if (show) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * show false hides the navigation bar until the user swipes it back.
     */
    public static void setWindowFullScreen(Activity activity, boolean show) {
        View decor = activity.getWindow().getDecorView();
        int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decor.setSystemUiVisibility(show ? decor.getSystemUiVisibility() & ~hidden : decor.getSystemUiVisibility() | hidden);
    }
}
