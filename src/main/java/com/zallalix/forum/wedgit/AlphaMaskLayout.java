package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class AlphaMaskLayout extends android.widget.FrameLayout {
    public AlphaMaskLayout(Context context) {
        this(context, null);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
