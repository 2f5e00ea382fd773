package com.zallalix.forum.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;

public class DoubleTapTextView extends androidx.appcompat.widget.AppCompatTextView {
    public DoubleTapTextView(Context context) {
        this(context, null);
    }

    public DoubleTapTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
