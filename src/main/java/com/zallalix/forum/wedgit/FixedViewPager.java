package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class FixedViewPager extends androidx.viewpager.widget.ViewPager {
    public FixedViewPager(Context context) {
        this(context, null);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
