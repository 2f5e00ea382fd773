package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class EditPicViewPager extends androidx.viewpager.widget.ViewPager {
    public EditPicViewPager(Context context) {
        this(context, null);
    }

    public EditPicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
