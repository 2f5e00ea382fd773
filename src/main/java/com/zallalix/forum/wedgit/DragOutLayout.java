package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class DragOutLayout extends android.widget.FrameLayout {
    public DragOutLayout(Context context) {
        this(context, null);
    }

    public DragOutLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragOutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
