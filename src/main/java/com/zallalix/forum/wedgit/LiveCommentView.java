package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class LiveCommentView extends android.widget.FrameLayout {
    public LiveCommentView(Context context) {
        this(context, null);
    }

    public LiveCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
