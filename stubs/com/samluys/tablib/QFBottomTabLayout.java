package com.samluys.tablib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for samluys tablib's bottom tab bar (tab layout library, not served): a horizontal row of its tab views. */
public class QFBottomTabLayout extends LinearLayout {

    public QFBottomTabLayout(Context context) {
        this(context, null);
    }

    public QFBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
