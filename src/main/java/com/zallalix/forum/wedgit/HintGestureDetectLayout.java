package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class HintGestureDetectLayout extends android.widget.FrameLayout {
    public HintGestureDetectLayout(Context context) {
        this(context, null);
    }

    public HintGestureDetectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintGestureDetectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
