package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class CustomRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
