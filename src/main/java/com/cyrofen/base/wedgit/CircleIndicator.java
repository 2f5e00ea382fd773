package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class CircleIndicator extends android.widget.LinearLayout {
    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
