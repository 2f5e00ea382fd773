/*
 * A PasteEditText subclass that adds no behaviour. Each shorter constructor passes null attributes
 * and a zero default style attribute down to the full one.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class HandleScrollPasteEditText extends com.cyrofen.base.wedgit.PasteEditText {
    public HandleScrollPasteEditText(Context context) {
        this(context, null);
    }

    public HandleScrollPasteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandleScrollPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
