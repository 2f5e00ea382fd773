/*
 * Text view that adds nothing to AppCompatTextView; the shorter constructors chain to the
 * three-argument one with null attributes and style 0.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class AutoResizeTextView extends androidx.appcompat.widget.AppCompatTextView {
    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
