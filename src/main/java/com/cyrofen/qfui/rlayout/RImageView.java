/*
 * An AppCompat image view that builds an RBaseHelper from itself and its attributes after the
 * superclass constructor, and hands it out through getHelper. Its constructors chain to the full
 * one.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyrofen.qfui.rlayout.helper.RBaseHelper;

/**
 * AppCompatImageView with a rounded, bordered background from the RLayout attributes (see {@link RBaseHelper}).
 */
public class RImageView extends AppCompatImageView {

    private final RBaseHelper helper;

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built after super() returns, so the view exists; attrs is null when the image view is
        // created in code.
        helper = new RBaseHelper(context, this, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
