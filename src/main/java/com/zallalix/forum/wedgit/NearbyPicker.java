package com.zallalix.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.widget.NumberPicker;

/**
 * The age picker of the nearby filter (NearbyDialog's age row): a dialog with a wheel of the five
 * age choices, 0 (any age) to 4; each choice is handed to the listener as it is made.
 */
public class NearbyPicker extends Dialog {
    private OnAgeSelectedListener listener;

    public NearbyPicker(Context context) {
        super(context);
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(4);
        wheel.setOnValueChangedListener((view, oldValue, newValue) -> {
            if (listener != null) {
                listener.onAgeSelected(newValue);
            }
        });
        setContentView(wheel);
    }

    public void setOnAgeSelectedListener(OnAgeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnAgeSelectedListener {
        void onAgeSelected(int age);
    }
}
