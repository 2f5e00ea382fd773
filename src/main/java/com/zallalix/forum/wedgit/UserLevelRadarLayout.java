/*
 * LinearLayout with no added behaviour; the shorter constructors fill in null attributes and a
 * zero default style and delegate to the three-argument one.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class UserLevelRadarLayout extends android.widget.LinearLayout {
    public UserLevelRadarLayout(Context context) {
        this(context, null);
    }

    public UserLevelRadarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLevelRadarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
