package com.zallalix.forum.wedgit.sectorprogressview;

import android.content.Context;
import android.util.AttributeSet;

public class ColorfulRingProgressView extends android.view.View {
    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
