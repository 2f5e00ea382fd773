package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class SquareGridView extends android.widget.GridView {
    public SquareGridView(Context context) {
        this(context, null);
    }

    public SquareGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
