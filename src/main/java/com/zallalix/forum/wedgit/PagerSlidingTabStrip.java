package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class PagerSlidingTabStrip extends android.widget.HorizontalScrollView {
    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
