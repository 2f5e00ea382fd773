package com.zallalix.forum.wedgit.RadarView;

import android.content.Context;
import android.util.AttributeSet;

public class RadarView extends android.view.View {
    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
