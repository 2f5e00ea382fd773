/*
 * Forwards two nested scroll events of a CoordinatorLayout to one optional listener, after the
 * normal coordinator handling has run.
 */
package com.cyrofen.base.wedgit.coodinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * CoordinatorLayout that tells its {@link ScrollListener} when a nested list scrolls and when the
 * scroll stops (the float buttons hide and show with it).
 */
public class ScrollListenCoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /**
     * Null until set; both callbacks check for it.
     */
    private ScrollListener scrollListener;

    public ScrollListenCoordinatorLayout(Context context) {
        this(context, null);
    }

    public ScrollListenCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollListenCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // super runs first, so the behaviours have moved their views before the listener reacts.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (scrollListener != null) {
            // Called on each nested scroll step of either type, so it fires many times in one
            // gesture.
            scrollListener.onScroll();
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        if (scrollListener != null) {
            // type is ignored, so the end of a touch scroll and the end of a later fling each call
            // onStopScroll.
            scrollListener.onStopScroll();
        }
    }

    public interface ScrollListener {
        void onScroll();

        void onStopScroll();
    }
}
