/*
 * A ReplacementSpan that ignores the characters it covers and draws its own stored text instead.
 * getSize reserves the width, and draw paints a rounded rectangle and then the text, both from a
 * copy of the line's paint with the span's colour and size. The reserved width is the text width
 * plus four paddings: a gap outside and an inset inside on each side of the pill.
 */
package span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * Draws its text (the span's own text, such as "expand") in a pill: a rounded rectangle of the
 * background colour with the text in the text colour and size (sp) inside, padded on each side.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private final int bgColor;
    private final int padding;
    private final int radius;
    private final String text;
    private final int textColor;
    private final float textSize;

    public RoundBackgroundColorSpan(Context context, int bgColor, int padding, int radius, String text, int textColor, int textSize) {
        this.bgColor = bgColor;
        this.padding = padding;
        this.radius = radius;
        this.text = text == null ? "" : text;
        this.textColor = textColor;
        // Converted from sp to pixels once, for the current display's scale.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence source, int start, int end, Paint.FontMetricsInt fm) {
        Paint textPaint = textPaint(paint);
        // Text 40 px wide with padding 4 reserves 56 px: a 4 px gap, a 48 px pill, a 4 px gap.
        return (int) (textPaint.measureText(text) + padding * 4);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence source, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint textPaint = textPaint(paint);
        float width = textPaint.measureText(text);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float centerY = (top + bottom) / 2f;
        // Vertically the pill is the text height plus one padding above and below, centred between
        // the line's top and bottom.
        RectF rect = new RectF(x + padding, centerY - textHeight / 2 - padding, x + padding * 3 + width, centerY + textHeight / 2 + padding);
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        // ascent is negative, so subtracting the mean of ascent and descent lowers the baseline
        // until the glyphs' middle sits on centerY.
        canvas.drawText(text, x + padding * 2, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    private Paint textPaint(Paint base) {
        // Copying the given paint keeps its typeface and flags but leaves the layout's own paint
        // unchanged.
        Paint textPaint = new Paint(base);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        return textPaint;
    }
}
