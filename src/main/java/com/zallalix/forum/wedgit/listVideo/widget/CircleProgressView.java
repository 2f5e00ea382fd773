package com.zallalix.forum.wedgit.listVideo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CircleProgressView extends android.view.View {
    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
