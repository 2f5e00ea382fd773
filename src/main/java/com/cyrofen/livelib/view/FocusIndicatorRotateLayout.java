/*
 * A frame layout with no behaviour of its own yet; its three constructors chain to the full one,
 * so it can be built in code or inflated from XML.
 */
package com.cyrofen.livelib.view;

import android.content.Context;
import android.util.AttributeSet;

public class FocusIndicatorRotateLayout extends android.widget.FrameLayout {
    public FocusIndicatorRotateLayout(Context context) {
        this(context, null);
    }

    public FocusIndicatorRotateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusIndicatorRotateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
