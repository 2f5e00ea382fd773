/*
 * Intercepts touches only after applyTarget has found a non-zero target size, and only once a move
 * goes down past the slop and more down than sideways. From then on, onTouchEvent moves and scales
 * the page using raw screen coordinates. Release either calls flyToTarget or springs back over 200
 * ms.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Page that can be dragged down to leave: while dragged down it follows the finger and shrinks;
 * let go past a quarter of its height it flies into the target rectangle (where the item it came
 * from sits) and reports the arrival, otherwise it springs back and reports the release.
 */
public class DragOutLayout extends FrameLayout {

    private final int touchSlop;
    /**
     * Used as translations from the page's own laid-out position with the pivot at the top-left,
     * so these are pixel offsets from where the page sits.
     */
    private int targetX;
    private int targetY;
    private int targetWidth;
    private int targetHeight;
    private boolean hasTarget;
    private float downX;
    private float downY;
    private boolean dragging;
    private OnArriveTargetListener listener;

    public DragOutLayout(Context context) {
        this(context, null);
    }

    public DragOutLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragOutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The size setters affect hasTarget only at the next applyTarget; x and y are read when the
     * fly starts.
     */
    public void setTargetX(int x) {
        targetX = x;
    }

    public void setTargetY(int y) {
        targetY = y;
    }

    public void setTargetWidth(int width) {
        targetWidth = width;
    }

    public void setTargetHeight(int height) {
        targetHeight = height;
    }

    /**
     * Takes the target set so far; without a target (0 size) the page cannot be dragged out.
     */
    public void applyTarget() {
        hasTarget = targetWidth > 0 && targetHeight > 0;
    }

    public void setOnArriveTargetListener(OnArriveTargetListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!hasTarget) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getRawY() - downY;
            // Recomputed on every intercepted move; e.g. slop 8: 30 px down and 10 px sideways
            // starts a drag, while any upward move gives a negative dy and does not.
            dragging = dy > touchSlop && dy > Math.abs(ev.getRawX() - downX);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        // Upward motion is clamped to 0, so the page never rises above its start or grows past
        // full size.
        float dy = Math.max(0, ev.getRawY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // E.g. height 1000 and dy 300 give scale 0.7; from 500 px down it stays at 0.5.
                // Math.max(1, …) avoids dividing by zero before layout.
                float scale = 1 - Math.min(0.5f, dy / Math.max(1, getHeight()));
                setScaleX(scale);
                setScaleY(scale);
                setTranslationX(ev.getRawX() - downX);
                setTranslationY(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // E.g. height 1000: released more than 250 px down it flies; otherwise it springs
                // back.
                if (dy > getHeight() / 4f) {
                    flyToTarget();
                } else {
                    // onRelease is called at once, not when the 200 ms spring-back ends.
                    animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(200).start();
                    if (listener != null) {
                        listener.onRelease();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void flyToTarget() {
        // A top-left pivot makes the page shrink toward its corner, so the translation places that
        // corner on the target; e.g. page 1080x1920 and target 270x480 give scale 0.25 on both
        // axes.
        setPivotX(0);
        setPivotY(0);
        float scaleX = targetWidth / (float) Math.max(1, getWidth());
        float scaleY = targetHeight / (float) Math.max(1, getHeight());
        animate().scaleX(scaleX).scaleY(scaleY).translationX(targetX).translationY(targetY).setDuration(250)
                .withEndAction(() -> {
                    if (listener != null) {
                        listener.onArrive();
                    }
                }).start();
    }

    public interface OnArriveTargetListener {
        void onRelease();

        void onArrive();
    }
}
