/*
 * A text view with no behaviour of its own beyond AppCompatTextView; its three constructors chain
 * to the full one, so it works both when built in code and when inflated from XML.
 */
package com.cyrofen.base.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;

public class CommentExpandTextView extends androidx.appcompat.widget.AppCompatTextView {
    public CommentExpandTextView(Context context) {
        this(context, null);
    }

    public CommentExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
