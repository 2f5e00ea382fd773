/*
 * A frame layout that feeds its own touches to a GestureDetector and hides itself on a tap or a
 * fling, then calls the dismiss listener if one is set. Calling dismiss from code has the same
 * effect.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Full-screen gesture hint (swipe up for the next video): a tap or a swipe on it hides it and
 * tells the dismiss listener.
 */
public class HintGestureDetectLayout extends FrameLayout {

    private final GestureDetector detector;
    private OnDismissListener onDismissListener;

    public HintGestureDetectLayout(Context context) {
        this(context, null);
    }

    public HintGestureDetectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintGestureDetectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming to this view.
                // Without it, the detector would never see the up or the fling.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                dismiss();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                dismiss();
                return true;
            }
        });
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void dismiss() {
        // Set to GONE first, so the layout takes no space and no touches by the time the listener
        // runs.
        setVisibility(GONE);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Adds nothing to OnDismissListener; either type can be passed to setOnDismissListener.
     */
    public interface DismissListener extends OnDismissListener {
    }
}
