/*
 * A text view that adds nothing to AppCompatTextView; the one- and two-argument constructors pass
 * null attributes and style 0 down to the full constructor.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class MessageMarkTextView extends androidx.appcompat.widget.AppCompatTextView {
    public MessageMarkTextView(Context context) {
        this(context, null);
    }

    public MessageMarkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageMarkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
