package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Coin badge that is turned about its vertical axis to the given angle in degrees.
 */
public class GoldRotationView extends FrameLayout {

    public GoldRotationView(Context context) {
        this(context, null);
    }

    public GoldRotationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldRotationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDegree(int degree) {
        setRotationY(degree);
    }
}
