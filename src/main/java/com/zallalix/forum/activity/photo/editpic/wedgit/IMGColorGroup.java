package com.zallalix.forum.activity.photo.editpic.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/** The editor's row of pen colours; checkColor is the checked IMGColorRadio's colour (white when none is checked). */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        return checked instanceof IMGColorRadio ? ((IMGColorRadio) checked).getColor() : Color.WHITE;
    }
}
