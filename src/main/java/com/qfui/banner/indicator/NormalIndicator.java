/*
 * Draws one dot per page in a centred row, with the dot at currentPage opaque white and the rest
 * half-transparent white. Each setter stores its value and calls invalidate so that the row is
 * redrawn.
 */
package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A banner's page dots, centred: the current page's dot white, the others half transparent.
 */
public class NormalIndicator extends android.view.View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;

    public NormalIndicator(Context context) {
        this(context, null);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        // x is the first dot's centre, chosen so the span between the outer centres sits centred.
        // At density 2 (radius 6px, gap 16px, 28px per step), 3 pages in a 300px view give x =
        // (300 - 56) / 2 = 122, with dots at 122, 150 and 178.
        float x = (getWidth() - (pageCount - 1) * (2 * radius + gap)) / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + i * (2 * radius + gap), getHeight() / 2f, radius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 12dp height, which resolveSize keeps unless the parent's height spec is exact
        // or smaller.
        int height = (int) (12 * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, resolveSize(height, heightMeasureSpec));
    }
}
