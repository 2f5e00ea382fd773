package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FrameLayout subclass with no added behaviour; the constructors pass null attributes and style 0
 * down to the three-argument one.
 */
public class CycleViewPager extends android.widget.FrameLayout {
    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
