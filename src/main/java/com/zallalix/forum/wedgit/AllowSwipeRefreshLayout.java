/*
 * Records where each gesture starts. Once a move passes the touch slop and goes more sideways than
 * up or down, it stops intercepting for the rest of that gesture, so the child keeps the events.
 * In every other case it defers to SwipeRefreshLayout's own interception.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout that leaves mostly sideways drags to its children (a horizontal list or pager inside it).
 */
public class AllowSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set by the first sideways move and cleared at each ACTION_DOWN, so the decision lasts for
     * one gesture.
     */
    private boolean sideways;

    public AllowSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public AllowSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (sideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // E.g. with a slop of 8: 20 px right and 5 px down counts as sideways; 5 px right
                // and 20 px down falls through to super, which may start a refresh.
                if (dx > touchSlop && dx > dy) {
                    sideways = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
