/*
 * Draws divider lines between RecyclerView items. getItemOffsets reserves a gap below each item,
 * and onDraw paints a rectangle in that gap. Both skip the last adapter position, so no line
 * trails the list.
 */
package com.cyrofen.base.wedgit.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Line of one colour and height (pixels) under every item but the last, inset by a left and a
 * right margin.
 */
public class SimpleDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int marginLeft;
    private final int marginRight;

    public SimpleDivider(int color, int height, int marginLeft, int marginRight) {
        paint.setColor(color);
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the bottom edge gets space. With 5 items, positions 0 to 3 get height pixels below
        // them and position 4 gets 0. A view that has left the adapter reports -1, which is below
        // the limit, so it still gets the gap.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                // The line starts at the child's bottom, so it fills exactly the gap that
                // getItemOffsets reserved. It spans the parent's width inside its padding and both
                // margins.
                float top = child.getBottom();
                c.drawRect(parent.getPaddingLeft() + marginLeft, top, parent.getWidth() - parent.getPaddingRight() - marginRight, top + height, paint);
            }
        }
    }
}
