/*
 * Draws an hourly temperature line from the entities passed to setData. temperatureOf takes the
 * first number of each temperature text. onDraw finds the minimum and maximum over all hours, maps
 * each value into the band from 30 dp below the top to 30 dp above the bottom, and joins
 * successive points. onMeasure asks for 56 dp per hour and 150 dp of height.
 */
package com.cyrofen.base.wedgit.WeatherView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.cyrofen.base.entity.weather.WeatherHourEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The 24-hour forecast as a line of temperatures, one column an hour: the temperature over its
 * point, the time under the line. As wide as its hours, to sit in a horizontal scroll view.
 */
public class Weather24HourView extends android.view.View {
    /**
     * Only the first match is used, so "-2℃" gives -2 and a range such as "18~25" gives 18.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+");
    private final List<WeatherHourEntity> hours = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public Weather24HourView(Context context) {
        this(context, null);
    }

    public Weather24HourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Weather24HourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFFFFA726);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<WeatherHourEntity> data) {
        hours.clear();
        if (data != null) {
            hours.addAll(data);
        }
        // The measured width depends on the hour count, so layout is redone before the redraw.
        requestLayout();
        invalidate();
    }

    /** The first number in a temperature text such as "25℃", 0 when there is none. */
    static int temperatureOf(String text) {
        Matcher matcher = NUMBER.matcher(text == null ? "" : text);
        // Text with no digits gives 0, which then counts in the min and max like a real reading.
        return matcher.find() ? Integer.parseInt(matcher.group()) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (hours.size() * 56 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (150 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing and also avoids dividing the width by zero below.
        if (hours.isEmpty()) {
            return;
        }
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (WeatherHourEntity hour : hours) {
            int t = temperatureOf(hour.getTemperature());
            min = Math.min(min, t);
            max = Math.max(max, t);
        }
        // Each hour gets an equal share of the real width, with its point at the column's centre.
        float column = getWidth() / (float) hours.size();
        float top = 30 * density, bottom = getHeight() - 30 * density;
        float prevX = 0, prevY = 0;
        for (int i = 0; i < hours.size(); i++) {
            WeatherHourEntity hour = hours.get(i);
            int t = temperatureOf(hour.getTemperature());
            float x = column * i + column / 2;
            // Same linear map as the daily chart, e.g. height 300 px at density 2 gives top 60 and
            // bottom 240; min 20, max 26, t 23 gives 240 - 3 * 180 / 6 = 150. When all values are
            // equal the line runs along the middle.
            float y = max == min ? (top + bottom) / 2 : bottom - (t - min) * (bottom - top) / (max - min);
            if (i > 0) {
                canvas.drawLine(prevX, prevY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, 3 * density, linePaint);
            canvas.drawText(t + "°", x, y - 8 * density, textPaint);
            // The time sits 8 dp above the bottom edge, below the plot band's 30 dp margin.
            canvas.drawText(hour.getTime() == null ? "" : hour.getTime(), x, getHeight() - 8 * density, textPaint);
            prevX = x;
            prevY = y;
        }
    }
}
