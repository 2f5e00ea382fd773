/*
 * Limits its width by rewriting the width spec before RecyclerView measures. When maxWidth is
 * positive and the offered size is larger, the spec becomes at most maxWidth.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that never grows wider than a maximum width in pixels (0: no limit).
 */
public class MaxWidthRecyclerView extends RecyclerView {
    private int maxWidth;

    public MaxWidthRecyclerView(Context context) {
        this(context, null);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxWidth > 0 && MeasureSpec.getSize(widthSpec) > maxWidth) {
            // For example, if the parent offers exactly 1080 px and maxWidth is 600, the spec
            // becomes at most 600, so the list can still be narrower.
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
