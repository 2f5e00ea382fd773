/*
 * WebView subclass that adds no behaviour; the one- and two-argument constructors pass null
 * attributes and a zero style attribute down to the three-argument one.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class TouchWebView extends android.webkit.WebView {
    public TouchWebView(Context context) {
        this(context, null);
    }

    public TouchWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
