/*
 * A FrameLayout that adds no behavior of its own; the one- and two-argument constructors pass null
 * attributes and style 0 to the three-argument one.
 */
package com.cyrofen.base.wedgit.shadow;

import android.content.Context;
import android.util.AttributeSet;

public class ShadowLayout extends android.widget.FrameLayout {
    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
