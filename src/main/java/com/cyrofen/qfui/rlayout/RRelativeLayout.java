/*
 * A relative layout that builds an RBaseHelper from itself and its attributes after the superclass
 * constructor, and hands it out through getHelper. Its constructors chain to the full one.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import com.cyrofen.qfui.rlayout.helper.RBaseHelper;

/**
 * RelativeLayout with a rounded, bordered background from the RLayout attributes (see {@link RBaseHelper}).
 */
public class RRelativeLayout extends RelativeLayout {

    private final RBaseHelper helper;

    public RRelativeLayout(Context context) {
        this(context, null);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built after super() returns, so the view exists; attrs is null when the layout is
        // created in code.
        helper = new RBaseHelper(context, this, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
