/*
 * Draws a light grey full track, then a round-capped arc from the top whose sweep is the given
 * percentage of 360 degrees, shaded by a sweep gradient centred on the ring. setPercent clamps the
 * value and requests a redraw.
 */
package com.zallalix.forum.wedgit.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring filled clockwise from the top by a percentage (0 to 100) in a blue to green sweep.
 */
public class ColorfulRingProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPercent(float percent) {
        // Clamped to 0..100. For example, 75 sweeps 270 degrees and 130 draws a full ring.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is 6dp. The ring is fitted to the smaller side and inset by half a stroke so
        // the round caps stay inside the view.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set(stroke / 2, stroke / 2, stroke / 2 + size, stroke / 2 + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Cleared before the track is drawn, so the previous pass's gradient does not tint the
        // grey.
        paint.setShader(null);
        paint.setColor(0xFFEEEEEE);
        canvas.drawArc(oval, 0, 360, false, paint);
        // Built on every draw because its centre depends on the current size. The gradient's
        // colours run clockwise from angle 0 at three o'clock, not from the arc's start at the
        // top.
        paint.setShader(new SweepGradient(oval.centerX(), oval.centerY(), 0xFF3CA0FF, 0xFF3CD28C));
        canvas.drawArc(oval, -90, 360 * percent / 100, false, paint);
    }
}
