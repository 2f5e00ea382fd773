/*
 * On each layout pass it detaches every view and re-adds every adapter item in order. Each item
 * goes after the previous one on the current line and wraps to a new line when its decorated width
 * would cross the right padding. Auto-measure lets RecyclerView take its size from these
 * positions.
 */
package com.zallalix.forum.wedgit;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items (tags) out left to right and starts a new line when the next one does not fit;
 * the list is as tall as its lines.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // This is the x coordinate of the right boundary, not a width.
        int width = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // The x > paddingLeft test keeps an item wider than the row on a line of its own
            // instead of leaving an empty line; e.g. bound 300, paddingLeft 10, x 250, w 80: 330 >
            // 300, so x goes back to 10 and y moves down one line.
            if (x + w > width && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, x, y, x + w, y + h);
            x += w;
            // A line is as tall as its tallest item, so the next line starts below it.
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
