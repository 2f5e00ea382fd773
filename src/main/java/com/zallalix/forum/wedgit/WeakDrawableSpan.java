/*
 * An ImageSpan that draws its drawable with bottom, baseline or center alignment and holds that
 * drawable only through a weak reference. draw gets the drawable through getCachedDrawable, which
 * reuses it while it is still reachable and calls getDrawable again once it has been collected.
 */
package com.zallalix.forum.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class WeakDrawableSpan extends ImageSpan {

    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    @Nullable
    public WeakReference<Drawable> cachedDrawable;

    public WeakDrawableSpan(@NonNull Drawable b) {
        super(b);
    }

    public WeakDrawableSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    /**
     * Reads the field once into a local, so the reference checked for null is the one used.
     */
    @NonNull
    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<Drawable>(d);
        }

        return d;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        // The default position puts the drawable's bounds bottom on the line bottom; other
        // alignment values keep this position.
        int yPos = bottom - b.getBounds().bottom;

        if (mVerticalAlignment == ALIGN_BASELINE) {
            // For baseline alignment, the descent is subtracted so the drawable's bottom sits on
            // the text baseline.
            yPos -= paint.getFontMetricsInt().descent;
        } else if(mVerticalAlignment == ALIGN_CENTER){
            //居中对齐
            yPos = y + (paint.getFontMetricsInt().ascent + paint.getFontMetricsInt().descent) / 2
                    - b.getBounds().centerY();
        }

        // Moves the canvas to the span's x and the computed top. The save and restore around it
        // keep this shift from affecting later drawing. For center alignment, with baseline y 100,
        // ascent -30, descent 8 and a 40-pixel-tall drawable, yPos is 100 - 11 - 20 = 69.
        canvas.translate(x, yPos);
        b.draw(canvas);
        canvas.restore();
    }
}
