package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollableTextView extends androidx.appcompat.widget.AppCompatTextView {
    public ScrollableTextView(Context context) {
        this(context, null);
    }

    public ScrollableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
