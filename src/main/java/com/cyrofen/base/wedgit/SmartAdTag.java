package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The small 广告 mark on an ad item, with a close mark beside it that can be hidden.
 */
public class SmartAdTag extends AppCompatTextView {

    public SmartAdTag(Context context) {
        this(context, null);
    }

    public SmartAdTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartAdTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("广告 ×");
        setTextSize(10);
        setTextColor(0xFF999999);
    }

    public void setCloseVisibility(int visibility) {
        setText(visibility == VISIBLE ? "广告 ×" : "广告");
    }
}
