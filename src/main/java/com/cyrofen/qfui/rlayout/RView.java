/*
 * A plain view that gets its background, border and corner clipping from an RBaseHelper. The
 * shorter constructors delegate to the three-argument one, and callers restyle the view later
 * through getHelper.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import com.cyrofen.qfui.rlayout.helper.RBaseHelper;

/**
 * View with a rounded, bordered background from the RLayout attributes (see {@link RBaseHelper}).
 */
public class RView extends View {

    private final RBaseHelper helper;

    public RView(Context context) {
        this(context, null);
    }

    public RView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper is built after super, so it sets its background on an already constructed
        // view.
        helper = new RBaseHelper(context, this, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
