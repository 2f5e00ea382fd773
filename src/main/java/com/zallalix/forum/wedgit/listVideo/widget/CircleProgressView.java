/*
 * Draws a download ring in three layers: a translucent white full circle as the track, an opaque
 * white arc over the stored fraction, and the whole-number percentage centred inside. setProgress
 * clamps the value and requests a redraw, and onDraw works out its geometry from the current view
 * size on each pass.
 */
package com.zallalix.forum.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress ring for a download, with the percentage in its middle; progress is the downloaded
 * fraction, from 0 to 1.
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamps to 0..1 so the arc never passes a full turn. For example, 1.4 becomes 1 and -0.2
        // becomes 0. The invalidate call schedules onDraw.
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is 3dp. The square side is the smaller view dimension minus one stroke, inset
        // by half a stroke, so the outer edge of the line stays inside the view.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set(stroke / 2, stroke / 2, stroke / 2 + size, stroke / 2 + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x66FFFFFF);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFFFFFF);
        // An angle of -90 starts at twelve o'clock. The sweep is 360 times the fraction, so 0.25
        // gives 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        // The int cast truncates, so 0.999 shows 99%. Subtracting half of ascent plus descent
        // centres the glyphs vertically on the oval's centre.
        canvas.drawText((int) (progress * 100) + "%", oval.centerX(), oval.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
