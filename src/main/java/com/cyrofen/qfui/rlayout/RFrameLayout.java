/*
 * A frame layout that builds an RBaseHelper from itself and its attributes after the superclass
 * constructor, and exposes it through getHelper. Its constructors chain to the full one.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import com.cyrofen.qfui.rlayout.helper.RBaseHelper;

/**
 * FrameLayout with a rounded, bordered background from the RLayout attributes (see {@link RBaseHelper}).
 */
public class RFrameLayout extends FrameLayout {

    private final RBaseHelper helper;

    public RFrameLayout(Context context) {
        this(context, null);
    }

    public RFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built after super() returns, so the view exists; attrs is null when the layout is
        // created in code.
        helper = new RBaseHelper(context, this, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
