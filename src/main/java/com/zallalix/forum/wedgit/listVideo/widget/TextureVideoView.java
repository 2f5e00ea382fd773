package com.zallalix.forum.wedgit.listVideo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TextureVideoView extends android.view.TextureView {
    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
