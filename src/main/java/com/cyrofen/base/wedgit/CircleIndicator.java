package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.zallalix.forum.wedgit.CyclePaiViewPager;

/**
 * Row of dots under a banner pager, one a real page; the current page's dot uses the selected drawable.
 */
public class CircleIndicator extends LinearLayout {
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private int count;
    private int current;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(android.view.Gravity.CENTER);
    }

    public void setIndicatorBackgroundDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        refresh();
    }

    public void setIndicatorUnselectedBackgroundDrawable(Drawable drawable) {
        unselectedDrawable = drawable;
        refresh();
    }

    /**
     * Follows a pager whose page positions are the real pages.
     */
    public void setViewPager(CyclePaiViewPager pager) {
        bind(pager, false);
    }

    /**
     * Follows a looping pager, whose first and last positions repeat the last and first real page.
     */
    public void setLoopingViewPager(CyclePaiViewPager pager) {
        bind(pager, true);
    }

    private void bind(final CyclePaiViewPager pager, final boolean looping) {
        count = pager.realCount;
        current = 0;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (count > 0) {
                    current = looping ? ((position - 1) % count + count) % count : position % count;
                    refresh();
                }
            }
        });
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(i == current ? selected() : unselected());
        }
    }

    private Drawable selected() {
        return selectedDrawable != null ? selectedDrawable.getConstantState().newDrawable() : dot(0xFFFFFFFF);
    }

    private Drawable unselected() {
        return unselectedDrawable != null ? unselectedDrawable.getConstantState().newDrawable() : dot(0x80FFFFFF);
    }

    private static Drawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
