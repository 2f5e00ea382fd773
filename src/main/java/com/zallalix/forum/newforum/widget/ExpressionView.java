package com.zallalix.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ExpressionView extends android.widget.LinearLayout {
    public ExpressionView(Context context) {
        this(context, null);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
