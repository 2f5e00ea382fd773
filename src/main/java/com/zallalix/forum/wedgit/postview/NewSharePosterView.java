package com.zallalix.forum.wedgit.postview;

import android.content.Context;
import android.util.AttributeSet;

public class NewSharePosterView extends android.widget.FrameLayout {
    public NewSharePosterView(Context context) {
        this(context, null);
    }

    public NewSharePosterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewSharePosterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
