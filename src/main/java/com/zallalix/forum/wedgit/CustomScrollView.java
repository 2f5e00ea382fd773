/*
 * A ScrollView that takes over a gesture from its children as soon as the finger has moved
 * vertically farther than the touch slop from where it went down. It also tells an optional
 * listener about over-scroll events away from the top.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * @Describe 自定义scrollview监听上拉事件
 */

public class CustomScrollView extends ScrollView {
    public OnScrollToBottomListener onScrollToBottom;
    /**
     * Screen coordinates of the last ACTION_DOWN, used to measure the vertical move.
     */
    public int downRawX;
    public int downRawY;
    public int touchSlop;

    public CustomScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = (int) ev.getRawY() - downRawY;
                // Only vertical distance counts: with a slop of 24 px, a 30 px move up or down is
                // intercepted however far the finger moved sideways.
                if (Math.abs(deltaY) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Fires on every over-scroll with a non-zero scrollY and passes clampedY, which is true
        // when the scroll hit a range limit; at scrollY 0 nothing is reported.
        if (scrollY != 0 && null != onScrollToBottom) {
            onScrollToBottom.onScrolledToBottom(clampedY);
        }

    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        onScrollToBottom = listener;
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    public interface OnScrollToBottomListener {
        public void onScrolledToBottom(boolean isTop);
    }

}
