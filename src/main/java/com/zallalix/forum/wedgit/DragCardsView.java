package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class DragCardsView extends android.widget.FrameLayout {
    public DragCardsView(Context context) {
        this(context, null);
    }

    public DragCardsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
