/*
 * Draws a light grey track over the whole view and a blue fill from the left edge whose width is
 * the progress percentage of the view's width; every progress change redraws the bar.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin horizontal bar showing the progress (0 to 100) of a reply being sent.
 */
public class JsReplyProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public JsReplyProgressBar(Context context) {
        this(context, null);
    }

    public JsReplyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JsReplyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 draws a full bar and -5 an empty one.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * Same as setProgress.
     */
    public void setMProgress(int progress) {
        setProgress(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFFEEEEEE);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFF507DAF);
        // Dividing by 100f keeps the fraction: a width of 250 at progress 33 fills 82.5 pixels.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
