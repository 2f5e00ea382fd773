package com.cyrofen.base.wedgit.button;

import android.content.Context;
import android.util.AttributeSet;

public class VariableStateButton extends androidx.appcompat.widget.AppCompatButton {
    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VariableStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
