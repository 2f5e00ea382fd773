/*
 * Keeps its text on a single line. Before each measure, it lowers the paint's text size one pixel
 * at a time until the text fits the width left after padding, or until the size reaches 8 sp.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shrinks its text until the whole text fits on one line.
 */
public class FullLineTextView extends AppCompatTextView {

    public FullLineTextView(Context context) {
        this(context, null);
    }

    public FullLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
    }

    public void setMText(String text) {
        setText(text);
        // Asks for a new measure so the shrink loop runs against the new text.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (available > 0 && getText() != null) {
            float size = getTextSize();
            // 8 sp in pixels: with a scaledDensity of 3, the floor is 24 px.
            float min = 8 * getResources().getDisplayMetrics().scaledDensity;
            while (size > min && getPaint().measureText(getText().toString()) > available) {
                size -= 1;
                getPaint().setTextSize(size);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
