package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class QfPullRefreshRecycleView extends android.widget.FrameLayout {
    public QfPullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
