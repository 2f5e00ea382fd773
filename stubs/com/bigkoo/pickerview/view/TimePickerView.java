/*
 * Builds Android NumberPicker wheels on the first show(), adding them to the layout's "timepicker"
 * view or else to the root. Android-PickerView instead fills that view with its own WheelView
 * wheels and shows unit labels. With no range set, years here span 100 either side of the chosen
 * date, whereas the library defaults to 1900 to 2100.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's time picker (Android-PickerView, not served): a dialog with
 * the custom layout, whose view with id "timepicker" gets one number wheel for each field that
 * setType turns on, kept within the range; returnData gives the chosen time to the listener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** What the builder collects. */
    public static class Options {
        public Context context;
        public OnTimeSelectListener listener;
        public CustomListener customListener;
        public int layoutRes;
        public Calendar date;
        public Calendar start;
        public Calendar end;
        public boolean[] type = {true, true, true, false, false, false};
        public boolean cyclic;
    }

    private final Options options;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Dialog dialog;
    private View root;

    public TimePickerView(Options options) {
        this.options = options;
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
    }

    public void show() {
        if (dialog == null) {
            Context context = options.context;
            root = options.layoutRes != 0
                    ? LayoutInflater.from(context).inflate(options.layoutRes, null)
                    : new LinearLayout(context);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View container = id != 0 ? root.findViewById(id) : null;
            ViewGroup wheelsParent = container instanceof ViewGroup ? (ViewGroup) container : (ViewGroup) root;
            for (int i = 0; i < FIELDS.length; i++) {
                if (i < options.type.length && options.type[i]) {
                    NumberPicker wheel = new NumberPicker(context);
                    wheel.setWrapSelectorWheel(options.cyclic);
                    final int field = FIELDS[i];
                    wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                        selected.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                        updateRanges();
                    });
                    wheels[i] = wheel;
                    wheelsParent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
            }
            updateRanges();
            if (options.customListener != null) {
                options.customListener.customLayout(root);
            }
            dialog = new Dialog(context);
            dialog.setContentView(root);
        }
        dialog.show();
    }

    private void updateRanges() {
        clampToRange();
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = options.start != null ? options.start.get(Calendar.YEAR) : selected.get(Calendar.YEAR) - 100;
                max = options.end != null ? options.end.get(Calendar.YEAR) : selected.get(Calendar.YEAR) + 100;
            }
            int offset = field == Calendar.MONTH ? 1 : 0;
            wheel.setMinValue(0);
            wheel.setMaxValue(max + offset);
            wheel.setMinValue(min + offset);
            wheel.setValue(selected.get(field) + offset);
        }
    }

    private void clampToRange() {
        if (options.start != null && selected.before(options.start)) {
            selected.setTimeInMillis(options.start.getTimeInMillis());
        }
        if (options.end != null && selected.after(options.end)) {
            selected.setTimeInMillis(options.end.getTimeInMillis());
        }
    }

    /** Gives the chosen time to the listener. */
    public void returnData() {
        clampToRange();
        if (options.listener != null) {
            options.listener.onTimeSelect(selected.getTime(), root);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
