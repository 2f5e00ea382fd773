/*
 * Draws an image inside text centred on the line's vertical middle rather than on the baseline.
 * getSize reports the drawable's width and stretches the line's font metrics so the line is as
 * tall as the drawable. draw then offsets the drawable by half the leftover space.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    /**
     * 重写draw方法 居中显示
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Centres the drawable between top and bottom; for a line from 0 to 60 and a 40px-high
        // drawable the offset is (60-40)/2+0 = 10.
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // With a 40px drawable and 30px font, ascent becomes -(20+15) = -35 and descent 20-15
            // = 5, giving the line the drawable's 40px height.
            int centeredY = drHeight / 2 - fontHeight / 2;
            fm.ascent = -(drHeight / 2 + fontHeight / 2);
            fm.descent = centeredY;
            fm.top = fm.ascent;
            fm.bottom = centeredY;
        }
        // The span's width is the drawable's right bound.
        return rect.right;
    }
}
