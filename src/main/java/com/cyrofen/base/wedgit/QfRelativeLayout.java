/*
 * A RelativeLayout that adds nothing; the shorter constructors chain down with null attributes and
 * a default style of 0 to the platform constructor.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class QfRelativeLayout extends android.widget.RelativeLayout {
    public QfRelativeLayout(Context context) {
        this(context, null);
    }

    public QfRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
