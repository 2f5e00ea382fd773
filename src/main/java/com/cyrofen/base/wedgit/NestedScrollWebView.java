package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollWebView extends android.webkit.WebView {
    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
