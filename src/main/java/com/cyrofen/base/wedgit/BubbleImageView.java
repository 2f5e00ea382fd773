package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class BubbleImageView extends androidx.appcompat.widget.AppCompatImageView {
    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
