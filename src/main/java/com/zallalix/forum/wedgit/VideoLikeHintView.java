package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class VideoLikeHintView extends android.widget.FrameLayout {
    public VideoLikeHintView(Context context) {
        this(context, null);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
