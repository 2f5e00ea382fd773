/*
 * Draws a day-by-day forecast chart on a canvas from the entities passed to setData. rangeOf
 * reduces each day's temperature text to a low and high pair. onDraw first scans every day for the
 * overall minimum and maximum, then maps each pair through yOf into a plot band that runs from 80
 * dp below the top to 30 dp above the bottom. Column by column it draws the texts, points and two
 * polylines. onMeasure asks for 64 dp per day and 260 dp of height, so a parent that allows it can
 * scroll the chart sideways.
 */
package com.cyrofen.base.wedgit.WeatherView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.cyrofen.base.entity.weather.Weather15DayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The 15-day forecast, one column a day: the date and the weather on top, then the day's highest
 * and lowest temperatures as two lines (from a range such as "18~25℃").
 */
public class Weather15DayView extends android.view.View {
    /**
     * An optional minus sign then digits, so "-3~5℃" yields -3 and 5.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+");
    /**
     * The view's own list, cleared and refilled by setData, so later changes to the caller's list
     * do not reach the chart.
     */
    private final List<Weather15DayEntity.DataEntity> days = new ArrayList<>();
    private final Paint highPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public Weather15DayView(Context context) {
        this(context, null);
    }

    public Weather15DayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Weather15DayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        highPaint.setColor(0xFFFF7043);
        highPaint.setStrokeWidth(2 * density);
        lowPaint.setColor(0xFF42A5F5);
        lowPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<Weather15DayEntity.DataEntity> data) {
        days.clear();
        if (data != null) {
            days.addAll(data);
        }
        // requestLayout because the measured width depends on the day count; invalidate to redraw
        // with the new data.
        requestLayout();
        invalidate();
    }

    /** The lowest and highest number in a temperature text; one number gives it twice. */
    static int[] rangeOf(String text) {
        Matcher matcher = NUMBER.matcher(text == null ? "" : text);
        // Sentinels: when no number is found low stays above high, and the return turns that into
        // {0, 0}.
        int low = Integer.MAX_VALUE, high = Integer.MIN_VALUE;
        // "18~25℃" gives 18 then 25, so {18, 25}; "20℃" gives {20, 20}.
        while (matcher.find()) {
            int t = Integer.parseInt(matcher.group());
            low = Math.min(low, t);
            high = Math.max(high, t);
        }
        return low > high ? new int[]{0, 0} : new int[]{low, high};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 64 dp per day, e.g. 15 days at density 3.0 ask for 2880 px; resolveSize lets the
        // parent's spec cap or replace it.
        int width = (int) (days.size() * 64 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (260 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing to draw; it also keeps the width from being divided by zero below.
        if (days.isEmpty()) {
            return;
        }
        // Every day is scanned before drawing, so all columns share one temperature scale.
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (Weather15DayEntity.DataEntity day : days) {
            int[] range = rangeOf(day.getTemperature());
            min = Math.min(min, range[0]);
            max = Math.max(max, range[1]);
        }
        // The real width is split evenly; column i is centred at column * (i + 0.5).
        float column = getWidth() / (float) days.size();
        float top = 80 * density, bottom = getHeight() - 30 * density;
        // The previous point's position; from the second day on, segments join it to the current
        // one.
        float prevX = 0, prevHigh = 0, prevLow = 0;
        for (int i = 0; i < days.size(); i++) {
            Weather15DayEntity.DataEntity day = days.get(i);
            int[] range = rangeOf(day.getTemperature());
            float x = column * i + column / 2;
            float high = yOf(range[1], min, max, top, bottom);
            float low = yOf(range[0], min, max, top, bottom);
            // The date on the first row and the weather on the second, drawn as empty text when
            // null.
            canvas.drawText(day.getDate() == null ? "" : day.getDate(), x, 24 * density, textPaint);
            canvas.drawText(day.getWeather() == null ? "" : day.getWeather(), x, 48 * density, textPaint);
            if (i > 0) {
                canvas.drawLine(prevX, prevHigh, x, high, highPaint);
                canvas.drawLine(prevX, prevLow, x, low, lowPaint);
            }
            canvas.drawCircle(x, high, 3 * density, highPaint);
            canvas.drawCircle(x, low, 3 * density, lowPaint);
            // The high label sits 8 dp above its point and the low label 18 dp below, so they
            // clear the dots.
            canvas.drawText(range[1] + "°", x, high - 8 * density, textPaint);
            canvas.drawText(range[0] + "°", x, low + 18 * density, textPaint);
            prevX = x;
            prevHigh = high;
            prevLow = low;
        }
    }

    /**
     * Linear map with min at bottom and max at top, e.g. top 80, bottom 230, min 10, max 30, t 20
     * gives 230 - 10 * 150 / 20 = 155. When every temperature is equal, all points go to the
     * middle of the band and no division by zero happens.
     */
    private static float yOf(int t, int min, int max, float top, float bottom) {
        return max == min ? (top + bottom) / 2 : bottom - (t - min) * (bottom - top) / (max - min);
    }
}
