package com.cyrofen.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollableLayout extends android.widget.LinearLayout {
    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
