package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class FullLineTextView extends androidx.appcompat.widget.AppCompatTextView {
    public FullLineTextView(Context context) {
        this(context, null);
    }

    public FullLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
