package com.zallalix.forum.video.edit;

import android.content.Context;
import android.util.AttributeSet;

public class TwoSideSeekBar extends android.view.View {
    public TwoSideSeekBar(Context context) {
        this(context, null);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
