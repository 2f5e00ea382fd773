package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * NestedScrollView subclass with no added behaviour; the shorter constructors chain down with null
 * attributes and style 0.
 */
public class CusNestedScrollView extends androidx.core.widget.NestedScrollView {
    public CusNestedScrollView(Context context) {
        this(context, null);
    }

    public CusNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
