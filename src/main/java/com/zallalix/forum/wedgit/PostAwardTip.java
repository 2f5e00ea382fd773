package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class PostAwardTip extends android.widget.LinearLayout {
    public PostAwardTip(Context context) {
        this(context, null);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostAwardTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
