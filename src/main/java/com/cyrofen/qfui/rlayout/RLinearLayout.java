/*
 * A linear layout that builds an RBaseHelper from itself and its attributes after the superclass
 * constructor, and hands it out through getHelper. Its constructors chain to the full one.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import com.cyrofen.qfui.rlayout.helper.RBaseHelper;

/**
 * LinearLayout with a rounded, bordered background from the RLayout attributes (see {@link RBaseHelper}).
 */
public class RLinearLayout extends LinearLayout {

    private final RBaseHelper helper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built after super() returns, so the view exists; attrs is null when the layout is
        // created in code.
        helper = new RBaseHelper(context, this, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
