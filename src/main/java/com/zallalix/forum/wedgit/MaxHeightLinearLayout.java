package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class MaxHeightLinearLayout extends android.widget.LinearLayout {
    public MaxHeightLinearLayout(Context context) {
        this(context, null);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
