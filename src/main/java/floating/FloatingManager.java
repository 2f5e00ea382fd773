/*
 * Adds one view as an overlay window through WindowManager and moves it by rewriting that window's
 * LayoutParams while the finger drags. show() builds the params, installs a touch listener that
 * shares the same lp object with the window, then adds the view. remove() detaches it and then
 * calls the listener. The view field is the only state the two calls share.
 */
package floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.cyrofen.floatviewlib.FloatingViewListener;

/**
 * Shows one view in a window of its own above other apps (the live float window). The view can be
 * dragged, kept within the params' margin of the screen's sides; a tap without a drag reaches the
 * view's click listener. remove() closes the window and tells the listener.
 */
public class FloatingManager {

    /** Where the view first appears (window coordinates) and how far it keeps from the sides. */
    public static class Params {
        public int x;
        public int y;
        public int margin;
    }

    private final WindowManager windowManager;
    private final FloatingViewListener listener;
    /**
     * Distance in pixels a finger must travel before a touch counts as a drag; shorter moves still
     * end as a click.
     */
    private final int touchSlop;
    private View view;

    public FloatingManager(Context context, FloatingViewListener listener) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void show(View view, Params params) {
        // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases
        // take TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // NOT_FOCUSABLE lets key input go to the app underneath; LAYOUT_NO_LIMITS lets the window
        // extend past the screen edges.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        // With START|TOP gravity, lp.x and lp.y are offsets from the top-left corner, which the
        // drag clamping below relies on.
        lp.gravity = Gravity.START | Gravity.TOP;
        lp.x = params.x;
        lp.y = params.y;
        view.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;
            int startX, startY;
            boolean dragged;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        // The window position at touch-down; each move adds the total finger
                        // offset to it instead of summing small deltas.
                        startX = lp.x;
                        startY = lp.y;
                        dragged = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                        // The |= keeps dragged true for the rest of the gesture, so moving back
                        // near the start point does not turn it into a click.
                        dragged |= Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop;
                        if (dragged) {
                            int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                            // Keeps x between margin and screen width minus view width minus
                            // margin. For example, with a 1080 px screen, a 200 px view and a 20
                            // px margin, x stays within 20..860.
                            lp.x = Math.max(params.margin, Math.min(startX + (int) dx, screenWidth - v.getWidth() - params.margin));
                            // Only the top is bounded; y is kept non-negative.
                            lp.y = Math.max(0, startY + (int) dy);
                            windowManager.updateViewLayout(v, lp);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!dragged) {
                            // Because this listener consumes the touch, the view's normal click
                            // never fires, so a tap without a drag is forwarded by hand.
                            v.performClick();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        windowManager.addView(view, lp);
        this.view = view;
    }

    public void remove() {
        // The null check turns a repeated call into a no-op, so the listener is told only once per
        // shown view.
        if (view != null) {
            windowManager.removeView(view);
            view = null;
            listener.onFinishFloatingView();
        }
    }
}
