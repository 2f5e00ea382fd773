package com.zallalix.forum.activity.photo.editpic.wedgit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioButton;

/** A pen colour choice of the picture editor; its button is tinted in the colour (white unless set). */
public class IMGColorRadio extends RadioButton {
    private int color = Color.WHITE;

    public IMGColorRadio(Context context) {
        this(context, null);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColor(color);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        setButtonTintList(ColorStateList.valueOf(color));
    }
}
