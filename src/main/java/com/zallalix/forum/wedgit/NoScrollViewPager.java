package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class NoScrollViewPager extends androidx.viewpager.widget.ViewPager {
    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
