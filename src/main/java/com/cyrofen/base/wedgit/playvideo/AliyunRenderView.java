package com.cyrofen.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;

public class AliyunRenderView extends android.widget.FrameLayout {
    public AliyunRenderView(Context context) {
        this(context, null);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
