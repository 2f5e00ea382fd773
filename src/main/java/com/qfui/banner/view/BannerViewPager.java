package com.qfui.banner.view;

import android.content.Context;
import android.util.AttributeSet;

public class BannerViewPager extends android.widget.FrameLayout {
    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
