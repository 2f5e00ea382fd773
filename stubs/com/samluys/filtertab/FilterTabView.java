package com.samluys.filtertab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for samluys filtertab's filter bar (not served): a horizontal row of filter tabs whose
 * selected tabs take the main colour.
 */
public class FilterTabView extends LinearLayout {
    private int colorMain = 0xFF000000;

    public FilterTabView(Context context) {
        this(context, null);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setColorMain(int colorMain) {
        this.colorMain = colorMain;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && child.isSelected()) {
                ((TextView) child).setTextColor(colorMain);
            }
        }
    }

    public int getColorMain() {
        return colorMain;
    }
}
