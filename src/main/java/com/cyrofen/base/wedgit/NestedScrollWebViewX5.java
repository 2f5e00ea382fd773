package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollWebViewX5 extends android.webkit.WebView {
    public NestedScrollWebViewX5(Context context) {
        this(context, null);
    }

    public NestedScrollWebViewX5(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollWebViewX5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
