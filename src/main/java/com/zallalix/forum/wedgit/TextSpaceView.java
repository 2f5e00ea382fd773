package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class TextSpaceView extends androidx.appcompat.widget.AppCompatTextView {
    public TextSpaceView(Context context) {
        this(context, null);
    }

    public TextSpaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
