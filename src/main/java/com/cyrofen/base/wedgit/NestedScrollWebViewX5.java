/*
 * A CustomWebviewX5 subclass with no behaviour of its own; the shorter constructors fill in null
 * attributes and a default style of 0 before reaching the superclass.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.miterix.qfwebview.customx5.CustomWebviewX5;

public class NestedScrollWebViewX5 extends CustomWebviewX5 {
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
