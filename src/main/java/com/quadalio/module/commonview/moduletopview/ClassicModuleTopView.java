package com.quadalio.module.commonview.moduletopview;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicModuleTopView extends android.widget.RelativeLayout {
    public ClassicModuleTopView(Context context) {
        this(context, null);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
