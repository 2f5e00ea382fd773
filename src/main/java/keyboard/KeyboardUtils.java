/*
 * Shows and hides the keyboard through InputMethodManager and measures it from the window's
 * visible frame. The height is the root view's height minus the bottom of the visible display
 * frame. registerSoftInputListener checks that height on every global layout and reports only
 * changes. Listeners are stored per activity in a map, so unregistering can find the exact one
 * that was added and detach it from the decor view's observer.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.WeakHashMap;

/**
 * Shows and hides the soft keyboard, and tells a screen when the keyboard's height changes.
 */
public class KeyboardUtils {

    /**
     * Told the keyboard's height in pixels whenever it changes; 0 when it closes.
     */
    public interface SoftInputListener {
        void onSoftInputChanged(int height);
    }

    /**
     * One layout listener per activity, kept so that removeOnGlobalLayoutListener receives the
     * same instance that was added.
     */
    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> layoutListeners = new WeakHashMap<>();

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's window token is used so the keyboard of that
            // window can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        inputMethodManager(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(View view) {
        // The view is made focusable and focused first, because the input method shows the
        // keyboard for the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        inputMethodManager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shows the keyboard for the view that has the focus.
     */
    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            showSoftInput(view);
        } else {
            // With no focused view there is nothing to attach to, so the keyboard is toggled with
            // SHOW_FORCED instead.
            inputMethodManager(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Height of the part of the window the keyboard covers.
     */
    public static int getSoftInputHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // For example, a root height of 2340 and a visible bottom of 1500 give 840. The max keeps
        // the result at 0 when the frame reaches past the root.
        return Math.max(0, decor.getRootView().getHeight() - visible.bottom);
    }

    /**
     * Whether the keyboard covers more than minHeight pixels of the window.
     */
    public static boolean isSoftInputActive(Activity activity, int minHeight) {
        return getSoftInputHeight(activity) > minHeight;
    }

    public static void registerSoftInputListener(Activity activity, SoftInputListener listener) {
        // Removes any earlier listener first, so one activity never has two.
        unregisterSoftInputListener(activity);
        // Starts from the current height so the first layout pass does not report a height that
        // was already there; the array lets the lambda update it.
        final int[] last = {getSoftInputHeight(activity)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int height = getSoftInputHeight(activity);
            // Global layout fires often; only an actual change in height reaches the listener.
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        layoutListeners.put(activity, layoutListener);
    }

    public static void unregisterSoftInputListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = layoutListeners.remove(activity);
        // Null when nothing was registered, so calling this again does nothing.
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
