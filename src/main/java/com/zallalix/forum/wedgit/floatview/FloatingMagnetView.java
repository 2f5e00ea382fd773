/*
 * A FrameLayout whose three constructors chain to the three-argument one; it adds no behavior of
 * its own.
 */
package com.zallalix.forum.wedgit.floatview;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingMagnetView extends android.widget.FrameLayout {
    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
