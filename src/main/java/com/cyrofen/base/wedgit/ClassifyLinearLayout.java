package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class ClassifyLinearLayout extends android.widget.LinearLayout {
    public ClassifyLinearLayout(Context context) {
        this(context, null);
    }

    public ClassifyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassifyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
