package com.cyrofen.base.wedgit.coodinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar of a channel page that may sit inside another channel's page. While it is nested
 * (shouldIntercept true) it leaves touches to its children and the outer app bar collapses
 * first; otherwise it drags as a plain app bar.
 */
public class NestedAppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    private AppBarLayout parentAppBarLayout;
    private boolean intercept;

    public NestedAppBarLayout(Context context) {
        this(context, null);
    }

    public NestedAppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedAppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParentAppBarLayout(AppBarLayout parentAppBarLayout) {
        this.parentAppBarLayout = parentAppBarLayout;
    }

    public void shouldIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercept && parentAppBarLayout != null) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
