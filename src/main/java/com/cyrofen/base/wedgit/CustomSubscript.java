package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class CustomSubscript extends androidx.appcompat.widget.AppCompatTextView {
    public CustomSubscript(Context context) {
        this(context, null);
    }

    public CustomSubscript(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSubscript(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
