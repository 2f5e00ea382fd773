package com.miterix.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The expandable text block of the circle info row (R.layout.item_circle_info): a vertical box
 * for the circle's introduction and its expand/collapse toggle.
 */
public class ExpandableTextview extends LinearLayout {

    public ExpandableTextview(Context context) {
        this(context, null);
    }

    public ExpandableTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
