package com.zallalix.forum.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;

public class DoubleTapImageView extends androidx.appcompat.widget.AppCompatImageView {
    public DoubleTapImageView(Context context) {
        this(context, null);
    }

    public DoubleTapImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
