package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class PayPwdEditText extends android.widget.LinearLayout {
    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
