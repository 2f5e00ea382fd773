package com.cyrofen.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;

public class Weather24HourView extends android.view.View {
    public Weather24HourView(Context context) {
        this(context, null);
    }

    public Weather24HourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Weather24HourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
