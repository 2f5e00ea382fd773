/*
 * Plain View with its constructors chained to the three-argument one; it adds no drawing or state,
 * so it shows only what View itself draws.
 */
package com.zallalix.forum.wedgit.RadarView;

import android.content.Context;
import android.util.AttributeSet;

public class RippleView extends android.view.View {
    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
