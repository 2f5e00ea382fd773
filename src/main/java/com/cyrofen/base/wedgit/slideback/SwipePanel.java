package com.cyrofen.base.wedgit.slideback;

import android.content.Context;
import android.util.AttributeSet;

public class SwipePanel extends android.widget.FrameLayout {
    public SwipePanel(Context context) {
        this(context, null);
    }

    public SwipePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
