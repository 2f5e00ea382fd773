package com.cyrofen.base.wedgit.MainTabBar;

import android.content.Context;
import android.util.AttributeSet;

public class MainTabBar extends android.widget.FrameLayout {
    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
