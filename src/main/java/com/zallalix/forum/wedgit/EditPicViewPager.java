/*
 * A ViewPager whose touch paging follows one flag. While the flag is false, no touch reaches
 * ViewPager's own handling, so the child pages get every touch and pages change only from code.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the pictures being edited; swiping between them can be turned off.
 */
public class EditPicViewPager extends ViewPager {
    /**
     * True by default, so the pager swipes until setScrollable(false) is called.
     */
    private boolean scrollable = true;

    public EditPicViewPager(Context context) {
        this(context, null);
    }

    public EditPicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
