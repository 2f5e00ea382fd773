package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class AlignedImageView extends androidx.appcompat.widget.AppCompatImageView {
    public AlignedImageView(Context context) {
        this(context, null);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
