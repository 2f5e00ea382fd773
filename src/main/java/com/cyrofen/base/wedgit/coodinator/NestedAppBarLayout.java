package com.cyrofen.base.wedgit.coodinator;

import android.content.Context;
import android.util.AttributeSet;

public class NestedAppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public NestedAppBarLayout(Context context) {
        this(context, null);
    }

    public NestedAppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedAppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
