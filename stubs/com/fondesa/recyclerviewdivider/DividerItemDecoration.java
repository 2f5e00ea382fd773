/*
 * Treats every item as taking one span and ignores reversed layouts, which the library accounts
 * for. Lines are drawn only after each row of a vertical list, or each column of a horizontal one.
 * The gaps reserved between the items within a line are left undrawn here, where the library
 * paints dividers there too.
 */
package com.fondesa.recyclerviewdivider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for recycler-view-divider's decoration (com.fondesa:recycler-view-divider, not served):
 * leaves room for and draws a line after each item but the last, across a vertical list or
 * between the items of a horizontal one; in a grid, after each row and between columns.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final int insetStart;
    private final int insetEnd;

    DividerItemDecoration(int color, int size, int insetStart, int insetEnd) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.size = size;
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
    }

    public void addTo(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    private static Grid gridOf(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spans = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        boolean horizontal = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return new Grid(spans, horizontal ? Orientation.HORIZONTAL : Orientation.VERTICAL, count);
    }

    private static boolean inLastLine(Grid grid, int position) {
        int lines = (grid.getItemCount() + grid.getSpanCount() - 1) / grid.getSpanCount();
        return position / grid.getSpanCount() >= lines - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Grid grid = gridOf(parent);
        boolean lastLine = inLastLine(grid, position);
        boolean lastInLine = grid.getSpanCount() == 1 || position % grid.getSpanCount() == grid.getSpanCount() - 1;
        if (grid.getOrientation().isVertical()) {
            outRect.set(0, 0, lastInLine ? 0 : size, lastLine ? 0 : size);
        } else {
            outRect.set(0, 0, lastLine ? 0 : size, lastInLine ? 0 : size);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Grid grid = gridOf(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || inLastLine(grid, position)) {
                continue;
            }
            if (grid.getOrientation().isVertical()) {
                int top = child.getBottom();
                canvas.drawRect(child.getLeft() + insetStart, top, child.getRight() - insetEnd, top + size, paint);
            } else {
                int left = child.getRight();
                canvas.drawRect(left, child.getTop() + insetStart, left + size, child.getBottom() - insetEnd, paint);
            }
        }
    }
}
