package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class MaxWidthRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public MaxWidthRecyclerView(Context context) {
        this(context, null);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
