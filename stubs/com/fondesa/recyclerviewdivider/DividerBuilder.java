/*
 * Without color(), lines are a fixed grey here, whereas the library takes the theme's list
 * divider. Without size(), a line is 1dp thick, and at least 1px.
 */
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.ColorInt;

/**
 * Stand-in for recycler-view-divider's builder (com.fondesa:recycler-view-divider, not served):
 * colour, thickness and start/end insets of the lines that the built decoration draws.
 */
public class DividerBuilder {
    private final Context context;
    @ColorInt
    private int color = 0xFFE5E5E5;
    private int sizePx = -1;
    private int insetStart;
    private int insetEnd;

    public DividerBuilder(Context context) {
        this.context = context;
    }

    public DividerBuilder color(@ColorInt int color) {
        this.color = color;
        return this;
    }

    public DividerBuilder size(int size) {
        return size(size, TypedValue.COMPLEX_UNIT_PX);
    }

    public DividerBuilder size(int size, int sizeUnit) {
        this.sizePx = Math.round(TypedValue.applyDimension(sizeUnit, size, context.getResources().getDisplayMetrics()));
        return this;
    }

    public DividerBuilder insets(int start, int end) {
        this.insetStart = start;
        this.insetEnd = end;
        return this;
    }

    public DividerItemDecoration build() {
        int size = sizePx >= 0 ? sizePx : Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        return new DividerItemDecoration(color, size, insetStart, insetEnd);
    }
}
