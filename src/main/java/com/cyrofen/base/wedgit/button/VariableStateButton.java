/*
 * Gives an AppCompatButton a rounded GradientDrawable background whose fill is a colour state list
 * built from one base colour. The constructor sets white text and a 4 dp corner, then applies the
 * skin's main colour through setBgColor. A caller may call setBgColor again with another colour.
 */
package com.cyrofen.base.wedgit.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Rounded button drawn in one colour (the skin's main colour by default) with its states derived
 * from it: darker while pressed, faded while disabled.
 */
public class VariableStateButton extends AppCompatButton {

    private final GradientDrawable background = new GradientDrawable();

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public VariableStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setTextColor(Color.WHITE);
        setBgColor(com.cyrofen.skinlibrary.helper.ConfigHelper.getColorMainInt(context));
    }

    public void setBgColor(int color) {
        // Each channel scaled to 80% and made opaque, e.g. 0xFF3388FF gives rgb(40, 108, 204).
        int pressed = Color.rgb(Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
        // Same RGB with alpha 0x66, about 40% opacity.
        int disabled = (color & 0x00FFFFFF) | 0x66000000;
        // The first matching state set wins, so disabled beats pressed and the empty set is the
        // fallback.
        background.setColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{disabled, pressed, color}));
        setBackground(background);
    }
}
