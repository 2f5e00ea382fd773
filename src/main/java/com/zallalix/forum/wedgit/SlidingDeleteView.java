package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingDeleteView extends android.widget.HorizontalScrollView {
    public SlidingDeleteView(Context context) {
        this(context, null);
    }

    public SlidingDeleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingDeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
