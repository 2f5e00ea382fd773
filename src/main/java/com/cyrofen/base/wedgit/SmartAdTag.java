package com.cyrofen.base.wedgit;

import android.content.Context;
import android.text.TextUtils;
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

    private String tag = "广告";
    private boolean closeVisible = true;

    /**
     * The ad's own tag text (广告 when it has none) and what a tap on the tag does (null: nothing).
     */
    public void setData(String tagText, OnClickListener closeListener) {
        tag = TextUtils.isEmpty(tagText) ? "广告" : tagText;
        setOnClickListener(closeListener);
        setCloseVisibility(closeVisible ? VISIBLE : GONE);
    }

    public void setCloseVisibility(int visibility) {
        closeVisible = visibility == VISIBLE;
        setText(closeVisible ? tag + " ×" : tag);
    }
}
