package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class SmartAdTag extends androidx.appcompat.widget.AppCompatTextView {
    public SmartAdTag(Context context) {
        this(context, null);
    }

    public SmartAdTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartAdTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
