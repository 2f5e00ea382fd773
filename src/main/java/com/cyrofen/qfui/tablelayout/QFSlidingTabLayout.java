package com.cyrofen.qfui.tablelayout;

import android.content.Context;
import android.util.AttributeSet;

public class QFSlidingTabLayout extends android.widget.HorizontalScrollView {
    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
