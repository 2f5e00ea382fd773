package com.zallalix.forum.wedgit.behavior;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Behavior of a top bar in a CoordinatorLayout: it slides up out of sight while the list is
 * scrolled down by more than the scroll threshold, and back in when it is scrolled up. Near the
 * top of the list (less than the minimum scroll distance) the bar always shows, unless the bar is
 * forced to follow every scroll (inside a channel page).
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {

    private final View child;
    private int scrollThreshold = 50;
    private int minScrollY;
    private int duration = 300;
    private Interpolator interpolator;
    private boolean followEveryScroll;
    private int pendingDy;
    private int totalScrollY;
    private boolean hidden;

    private CommonBehavior(View child) {
        this.child = child;
    }

    /**
     * Makes the behavior of the view, which must be a direct child of a CoordinatorLayout.
     */
    public static CommonBehavior from(View view) {
        CommonBehavior behavior = new CommonBehavior(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) lp).setBehavior(behavior);
        }
        return behavior;
    }

    public static CommonBehavior fromView(View view) {
        return from(view);
    }

    public CommonBehavior setScrollThreshold(int threshold) {
        this.scrollThreshold = threshold;
        return this;
    }

    public CommonBehavior setMinScrollY(int minScrollY) {
        this.minScrollY = minScrollY;
        return this;
    }

    public CommonBehavior setDistanceThreshold(int distance) {
        return setMinScrollY(distance);
    }

    public CommonBehavior setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        this.followEveryScroll = inChannel;
        return this;
    }

    public CommonBehavior setForceAnimate(boolean force) {
        return setInChannel(force);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTarget, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        onScrolled(dyConsumed);
    }

    void onScrolled(int dy) {
        totalScrollY = Math.max(0, totalScrollY + dy);
        if ((dy > 0) != (pendingDy > 0)) {
            pendingDy = 0;
        }
        pendingDy += dy;
        if (!followEveryScroll && totalScrollY < minScrollY) {
            show();
        } else if (pendingDy > scrollThreshold) {
            hide();
        } else if (pendingDy < -scrollThreshold) {
            show();
        }
    }

    public void show() {
        if (hidden) {
            hidden = false;
            animateTo(0);
        }
    }

    public void hide() {
        if (!hidden) {
            hidden = true;
            animateTo(-child.getHeight());
        }
    }

    private void animateTo(float translationY) {
        child.animate().cancel();
        child.animate().translationY(translationY).setDuration(duration).setInterpolator(interpolator).start();
    }
}
