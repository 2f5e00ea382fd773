package com.cyrofen.base.wedgit.coodinator;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollListenCoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public ScrollListenCoordinatorLayout(Context context) {
        this(context, null);
    }

    public ScrollListenCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollListenCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
