/*
 * A FrameLayout that adds no behavior of its own; the shorter constructors fill in a null
 * attribute set and a zero style attribute.
 */
package com.zallalix.forum.wedgit.camera.cover;

import android.content.Context;
import android.util.AttributeSet;

public class CoverSelectView extends android.widget.FrameLayout {
    public CoverSelectView(Context context) {
        this(context, null);
    }

    public CoverSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
