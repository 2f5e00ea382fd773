package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class AutoTextView extends androidx.appcompat.widget.AppCompatTextView {
    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
