/*
 * Watches every touch that passes through the layout for a double tap, while still delivering each
 * event to its children and to normal click handling. dispatchTouchEvent feeds the gesture
 * detector first and then runs the usual dispatch, so detection never consumes an event.
 */
package com.cyrofen.base.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;

/**
 * RelativeLayout that reports a double tap to its {@link OnDoubleClickListener}; single taps still reach its click listener.
 */
public class DoubleTapRelativeLayout extends RelativeLayout {
    private OnDoubleClickListener doubleClickListener;
    private final GestureDetector gestureDetector;

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The detector is built once per view. Its double-tap callback reads the listener field at
        // call time, so a listener set or cleared later takes effect at once.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick();
                }
                // Returns true even when no listener is set; dispatchTouchEvent ignores this
                // return value.
                return true;
            }
        });
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    /**
     * Alias of setOnDoubleClickListener; either name replaces the single stored listener.
     */
    public void setDoubleClickListener(OnDoubleClickListener listener) {
        setOnDoubleClickListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Seeing events in dispatchTouchEvent rather than onTouchEvent means taps that land on
        // child views are counted too.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
