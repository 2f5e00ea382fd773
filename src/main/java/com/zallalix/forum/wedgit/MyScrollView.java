/*
 * A ScrollView subclass with no added behaviour. Its shorter constructors pass null attributes and
 * a zero default style attribute to the full one.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class MyScrollView extends android.widget.ScrollView {
    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
