/*
 * A RecyclerView subclass that adds no behaviour; each constructor only passes its arguments on.
 */
package com.miterix.recyclerview_drag;

import android.content.Context;
import android.util.AttributeSet;

public class DragRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public DragRecyclerView(Context context) {
        // The shorter constructors chain down to the three-argument one, filling in null
        // attributes and then a default style of 0.
        this(context, null);
    }

    public DragRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
