package com.cyrofen.base.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of classification labels; with ellipsizing on, text that does not fit ends in an ellipsis.
 */
public class ClassifyLinearLayout extends LinearLayout {

    public ClassifyLinearLayout(Context context) {
        this(context, null);
    }

    public ClassifyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassifyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEllipsizeEnd(boolean ellipsize) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView tv = (TextView) getChildAt(i);
                tv.setSingleLine(ellipsize);
                tv.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
            }
        }
    }
}
