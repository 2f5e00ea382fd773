package com.zallalix.forum.photoview.PhotoImageView;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoImageView extends androidx.appcompat.widget.AppCompatImageView {
    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
