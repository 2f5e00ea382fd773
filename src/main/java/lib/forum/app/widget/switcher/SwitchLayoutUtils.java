package lib.forum.app.widget.switcher;

import android.app.Activity;

/**
 * Exit transitions of screens (SwitchLayoutListener). exitLayout finishes the screen, with its
 * transition when animated; clearCache drops the remembered screen when it is destroyed.
 */
public class SwitchLayoutUtils {
    private static Activity exiting;

    public static void exitLayout(Activity activity, boolean animated, SwitchLayoutListener listener) {
        exiting = activity;
        activity.finish();
        if (!animated) {
            activity.overridePendingTransition(0, 0);
        }
    }

    public static void clearCache() {
        exiting = null;
    }
}
