/*
 * Detects the soft keyboard from layout changes on the activity's first content child. On each
 * global layout it measures the window's visible height and, if that height changed, reports shown
 * or hidden to the listener. The keyboard counts as shown when more than a quarter of the root
 * view's height is not visible. For example, a 2000 px root with 1200 px visible gives a
 * difference of 800, which is more than 500.
 */
package com.zallalix.forum.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘监听器
 */
public class SoftKeyboardWatcher {
    public View contentView;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always reports a state.
     */
    public int lastVisibleHeight;
    public KeyboardListener keyboardListener;

    public SoftKeyboardWatcher(Activity activity) {
        // The content must already be set: getChildAt(0) gives null when there is no child, and
        // the next line would then throw.
        FrameLayout root = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = root.getChildAt(0);
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboardState();
            }
        });
    }

    public static SoftKeyboardWatcher create(Activity activity) {
        return new SoftKeyboardWatcher(activity);
    }

    public final void checkKeyboardState() {
        int visibleHeight = getVisibleHeight();
        // An unchanged height reports nothing, so repeated layouts do not call the listener again
        // for the same state.
        if (visibleHeight == lastVisibleHeight) return;

        int screenHeight = contentView.getRootView().getHeight();
        int heightDiff = screenHeight - visibleHeight;

        if (heightDiff > screenHeight / 4) {
            if (keyboardListener != null) {
                keyboardListener.onKeyboardShown();
            }
        } else {
            if (keyboardListener != null) {
                keyboardListener.onKeyboardHidden();
            }
        }
        // The height is recorded even when no listener is set, so a listener added later hears
        // nothing until the height changes again.
        lastVisibleHeight = visibleHeight;
    }

    public final int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
