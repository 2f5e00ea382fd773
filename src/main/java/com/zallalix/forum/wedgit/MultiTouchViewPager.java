package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class MultiTouchViewPager extends androidx.viewpager.widget.ViewPager {
    public MultiTouchViewPager(Context context) {
        this(context, null);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
