package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class CornersRelativeLayout extends android.widget.RelativeLayout {
    public CornersRelativeLayout(Context context) {
        this(context, null);
    }

    public CornersRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornersRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
