package com.cyrofen.base.wedgit.viewdrag;

import android.content.Context;
import android.util.AttributeSet;

public class FloatDragLayout extends android.widget.FrameLayout {
    public FloatDragLayout(Context context) {
        this(context, null);
    }

    public FloatDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
