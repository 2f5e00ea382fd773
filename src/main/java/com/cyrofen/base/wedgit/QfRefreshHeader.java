package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class QfRefreshHeader extends android.widget.FrameLayout {
    public QfRefreshHeader(Context context) {
        this(context, null);
    }

    public QfRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
