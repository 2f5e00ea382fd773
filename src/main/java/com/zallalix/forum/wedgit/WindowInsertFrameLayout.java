/*
 * A FrameLayout that adds no behavior of its own; each constructor chains to the three-argument
 * one, which passes everything to FrameLayout.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class WindowInsertFrameLayout extends android.widget.FrameLayout {
    public WindowInsertFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsertFrameLayout(Context context, AttributeSet attrs) {
        // A defStyleAttr of 0 applies no default style attribute.
        this(context, attrs, 0);
    }

    public WindowInsertFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
