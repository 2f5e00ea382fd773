package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class NearbyPicker extends android.widget.LinearLayout {
    public NearbyPicker(Context context) {
        this(context, null);
    }

    public NearbyPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbyPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
