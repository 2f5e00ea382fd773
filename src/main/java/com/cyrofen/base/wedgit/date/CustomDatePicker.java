/*
 * Builds five NumberPicker wheels in code and keeps their ranges within the start and end limits.
 * init parses the limits, sets the year range and calls updateRanges, which derives month and day
 * bounds from the selected year and month. Each wheel change runs updateRanges, then report, which
 * formats the selected values and hands them to the handler. setSelectedTime moves the wheels from
 * outside, refreshing the ranges after the year and after the month so each lower wheel gets the
 * bounds for its new parent value; it does not report.
 */
package com.cyrofen.base.wedgit.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date wheels (year, month and, unless turned off, day, plus hour and minute when asked for)
 * limited to a start and end given as "yyyy-MM-dd HH:mm". Each change is reported to the
 * {@link ResultHandler} as "yyyy-MM-dd" ("yyyy-MM-dd HH:mm" with the time wheels).
 */
public class CustomDatePicker extends LinearLayout {

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    /**
     * Defaults kept when init gets null or unparsable limits; the layout is year, month, day,
     * hour, minute.
     */
    private int[] start = {1900, 1, 1, 0, 0};
    private int[] end = {2100, 12, 31, 23, 59};
    private ResultHandler handler;
    /**
     * Decides whether report appends hours and minutes.
     */
    private boolean showTime;

    public CustomDatePicker(Context context) {
        this(context, null);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        year = wheel(context);
        month = wheel(context);
        day = wheel(context);
        hour = wheel(context);
        minute = wheel(context);
        hour.setVisibility(GONE);
        minute.setVisibility(GONE);
    }

    private NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps the wheel's inner text field from taking focus, so values change only by
        // scrolling.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Ranges are updated first, so a year or month change has narrowed the day bounds before
        // report reads the values.
        picker.setOnValueChangedListener((p, oldValue, newValue) -> {
            updateRanges();
            report();
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void init(ResultHandler handler, String startDate, String endDate) {
        // Date only: no time wheels, day wheel shown.
        init(handler, startDate, endDate, false, true);
    }

    public void init(ResultHandler handler, String startDate, String endDate, boolean showTime, boolean showDay) {
        this.handler = handler;
        this.showTime = showTime;
        // A bad string keeps the field's current value, so a first init with null keeps 1900-01-01
        // 00:00 or 2100-12-31 23:59.
        start = parse(startDate, start);
        end = parse(endDate, end);
        day.setVisibility(showDay ? VISIBLE : GONE);
        hour.setVisibility(showTime ? VISIBLE : GONE);
        minute.setVisibility(showTime ? VISIBLE : GONE);
        // The year range is set only here; month and day bounds depend on the selection and are
        // redone by updateRanges.
        year.setMinValue(start[0]);
        year.setMaxValue(end[0]);
        updateRanges();
    }

    public void initPicker(ResultHandler handler, String startDate, String endDate, boolean showTime, boolean showDay) {
        init(handler, startDate, endDate, showTime, showDay);
    }

    public void setIsLoop(boolean loop) {
        for (NumberPicker p : new NumberPicker[]{year, month, day, hour, minute}) {
            p.setWrapSelectorWheel(loop);
        }
    }

    /**
     * Moves the wheels to a date given as "yyyy-MM-dd" or "yyyy-MM-dd HH:mm"; text that does not
     * parse leaves them where they are.
     */
    public void setSelectedTime(String time) {
        // A null fallback makes unparsable text return null, so nothing moves.
        int[] value = parse(time, null);
        if (value == null) {
            return;
        }
        year.setValue(value[0]);
        // Month bounds follow the new year before the month is set, and the day bounds follow the
        // new month before the day is set.
        updateRanges();
        month.setValue(value[1]);
        updateRanges();
        day.setValue(value[2]);
        // Hour and minute have fixed ranges, so no refresh is needed; the handler is not called
        // for these changes.
        hour.setValue(value[3]);
        minute.setValue(value[4]);
    }

    public void setCurrentTime(String time) {
        setSelectedTime(time);
    }

    public void showTime(String time) {
        setSelectedTime(time);
    }

    private void updateRanges() {
        int y = year.getValue();
        // With start 2020-03-15, year 2020 allows months 3 to 12 and year 2021 allows 1 to 12.
        month.setMinValue(y == start[0] ? start[1] : 1);
        month.setMaxValue(y == end[0] ? end[1] : 12);
        int m = month.getValue();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence m - 1; the actual maximum is 28 to 31, e.g. 29 for
        // February 2024.
        calendar.set(y, m - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setMinValue(y == start[0] && m == start[1] ? start[2] : 1);
        // In the end month the last day is the smaller of the month's length and the end day.
        day.setMaxValue(y == end[0] && m == end[1] ? Math.min(days, end[2]) : days);
        hour.setMinValue(0);
        hour.setMaxValue(23);
        minute.setMinValue(0);
        minute.setMaxValue(59);
    }

    private void report() {
        if (handler == null) {
            return;
        }
        // Zero-padded values, e.g. "2024-03-05", plus " 09:07" when the time wheels are on.
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
        if (showTime) {
            date += String.format(Locale.CHINA, " %02d:%02d", hour.getValue(), minute.getValue());
        }
        handler.handle(date);
    }

    private static int[] parse(String text, int[] fallback) {
        if (text == null) {
            return fallback;
        }
        // Splits on "-", space or ":", so "2024-03-05 09:07" gives five parts and "2024-03-05"
        // gives three, with the time left at 0.
        String[] parts = text.trim().split("[- :]");
        try {
            int[] value = {Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), 0, 0};
            // With exactly four parts only the date is taken and the time stays 0:00.
            if (parts.length >= 5) {
                value[3] = Integer.parseInt(parts[3]);
                value[4] = Integer.parseInt(parts[4]);
            }
            return value;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
