package lib.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Releases what a finishing screen still holds: pending view callbacks and the click listeners of
 * its views, so nothing keeps the screen alive after it is destroyed. Screens still running are
 * left alone.
 */
public class ActivityCleaner {

    public static void cleanHandlers(Activity activity) {
        if (activity == null || !activity.isFinishing() || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().peekDecorView();
        if (decor != null) {
            decor.cancelPendingInputEvents();
        }
    }

    public static void cleanViews(Activity activity) {
        if (activity == null || !activity.isFinishing() || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().peekDecorView();
        if (decor != null) {
            clean(decor);
        }
    }

    private static void clean(View view) {
        if (!(view instanceof android.widget.AdapterView)) {
            view.setOnClickListener(null);
        }
        view.setOnLongClickListener(null);
        if (view instanceof ViewGroup && !(view instanceof android.widget.AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clean(group.getChildAt(i));
            }
        }
    }
}
