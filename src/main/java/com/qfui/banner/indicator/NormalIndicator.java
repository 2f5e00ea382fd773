package com.qfui.banner.indicator;

import android.content.Context;
import android.util.AttributeSet;

public class NormalIndicator extends android.view.View {
    public NormalIndicator(Context context) {
        this(context, null);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
