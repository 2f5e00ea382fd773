package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Tab strip bound to a ViewPager; the skin sets its selected text and indicator colours.
 */
public class PagerSlidingTabStrip extends QFSlidingTabLayout {

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colour of the selected tab's title.
     */
    public void setTextColor(int color) {
        setTextSelectColor(color);
    }

    public void setUnselectTextColor(int color) {
        setTextUnselectColor(color);
    }

    /**
     * Passes the bound pager's page events on to the listener.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }
}
