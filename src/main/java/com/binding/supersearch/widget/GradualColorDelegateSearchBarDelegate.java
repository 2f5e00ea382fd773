package com.binding.supersearch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** The coloured band behind the search page's top: a top-to-bottom gradient of the given colours. */
public class GradualColorDelegateSearchBarDelegate extends View {
    private final Paint paint = new Paint();
    private int[] colors;
    private float[] positions;

    public GradualColorDelegateSearchBarDelegate(Context context) {
        super(context);
    }

    public GradualColorDelegateSearchBarDelegate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** colors from top to bottom, at positions 0..1 of the height (null spreads them evenly). */
    public void setGradientColors(int[] colors, float[] positions) {
        this.colors = colors;
        this.positions = positions;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors == null || colors.length < 2) {
            return;
        }
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), colors, positions, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
