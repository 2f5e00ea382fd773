package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class PostBottomRedPacket extends android.widget.FrameLayout {
    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
