package com.zallalix.forum.wedgit.previewredpacket;

import android.content.Context;
import android.util.AttributeSet;

public class CircleTaskProgress extends android.view.View {
    public CircleTaskProgress(Context context) {
        this(context, null);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
