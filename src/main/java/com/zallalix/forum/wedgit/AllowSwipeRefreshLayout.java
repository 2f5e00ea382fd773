package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class AllowSwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public AllowSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public AllowSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
