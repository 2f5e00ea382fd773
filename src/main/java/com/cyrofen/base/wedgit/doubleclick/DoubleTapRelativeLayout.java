package com.cyrofen.base.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;

public class DoubleTapRelativeLayout extends android.widget.RelativeLayout {
    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
