package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class GoldRotationView extends android.widget.FrameLayout {
    public GoldRotationView(Context context) {
        this(context, null);
    }

    public GoldRotationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldRotationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
