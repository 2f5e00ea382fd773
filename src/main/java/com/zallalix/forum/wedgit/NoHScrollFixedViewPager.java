package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class NoHScrollFixedViewPager extends androidx.viewpager.widget.ViewPager {
    public NoHScrollFixedViewPager(Context context) {
        this(context, null);
    }

    public NoHScrollFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
