package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class AccountSub extends android.widget.LinearLayout {
    public AccountSub(Context context) {
        this(context, null);
    }

    public AccountSub(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountSub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
