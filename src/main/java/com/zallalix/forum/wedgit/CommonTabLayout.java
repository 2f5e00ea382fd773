package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class CommonTabLayout extends android.widget.FrameLayout {
    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
