package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class VideoLikeView extends android.widget.FrameLayout {
    public VideoLikeView(Context context) {
        this(context, null);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
