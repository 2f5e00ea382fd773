package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class RightIconWithDot extends android.widget.FrameLayout {
    public RightIconWithDot(Context context) {
        this(context, null);
    }

    public RightIconWithDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightIconWithDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
