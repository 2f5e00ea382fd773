/*
 * TextView whose letter spacing is set as a pixel gap rather than in ems.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with extra space between its letters, given in pixels.
 */
public class TextSpaceView extends AppCompatTextView {

    public TextSpaceView(Context context) {
        this(context, null);
    }

    public TextSpaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpacing(int spacing) {
        float size = getTextSize();
        // Letter spacing is measured in ems, so the pixels are divided by the current text size: 6
        // px on 24 px text gives 0.25, and a zero size gives no spacing. Later size changes keep
        // this ratio, not the pixel gap.
        setLetterSpacing(size > 0 ? spacing / size : 0);
    }
}
