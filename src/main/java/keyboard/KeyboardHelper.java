/*
 * Wraps KeyboardUtils for one activity and splits its height callback in two. A height above zero
 * means the keyboard is shown, and zero means it closed. register replaces any listener registered
 * earlier for that activity, and release detaches it.
 */
package keyboard;

import android.app.Activity;

/**
 * Tells one screen when the keyboard opens and closes, until released.
 */
public class KeyboardHelper {

    public interface OnKeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardClosed();
    }

    private final Activity activity;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public void register(OnKeyboardListener listener) {
        KeyboardUtils.registerSoftInputListener(activity, height -> {
            if (height > 0) {
                listener.onKeyboardShown(height);
            } else {
                listener.onKeyboardClosed();
            }
        });
    }

    public void release() {
        KeyboardUtils.unregisterSoftInputListener(activity);
    }
}
