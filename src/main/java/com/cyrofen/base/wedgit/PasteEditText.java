package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class PasteEditText extends androidx.appcompat.widget.AppCompatEditText {
    public PasteEditText(Context context) {
        this(context, null);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
