/*
 * getItemOffsets leaves a gap of width below each cell and to its right, except in the last
 * column; onDraw fills those gaps with the paint.
 */
package com.cyrofen.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines of one colour and width (pixels) between the cells of a grid with spanCount columns.
 */
public class SimpleGridDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int width;
    private final int spanCount;

    public SimpleGridDivider(int color, int width, int spanCount) {
        paint.setColor(color);
        this.width = width;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position. Example: spanCount 3 puts positions 2, 5 and
        // 8 in the last column.
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : width, width);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip reaches width past the right edge to fill the corner where two
            // lines cross.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + width, child.getBottom() + width, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom(), paint);
        }
    }
}
