package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class JsReplyProgressBar extends android.view.View {
    public JsReplyProgressBar(Context context) {
        this(context, null);
    }

    public JsReplyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JsReplyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
