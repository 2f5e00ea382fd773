package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class LayerIconsAvatar extends android.widget.FrameLayout {
    public LayerIconsAvatar(Context context) {
        this(context, null);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
