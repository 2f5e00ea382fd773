/*
 * A CustomWebview subclass with no behaviour of its own; the shorter constructors fill in null
 * attributes and a default style of 0 before reaching the superclass.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.miterix.qfwebview.custom.CustomWebview;

public class NestedScrollWebView extends CustomWebview {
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
