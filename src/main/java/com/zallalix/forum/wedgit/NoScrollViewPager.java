package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off, and whose page changes can be made without the slide animation.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean noScroll;
    private boolean smoothScroll = true;

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param noScroll     true stops the user from swiping between pages
     * @param smoothScroll false switches pages at once when setCurrentItem is called
     */
    public void setNoScroll(boolean noScroll, boolean smoothScroll) {
        this.noScroll = noScroll;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
