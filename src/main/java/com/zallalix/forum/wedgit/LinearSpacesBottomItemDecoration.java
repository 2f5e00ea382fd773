/*
 * A RecyclerView item decoration that adds a gap of spacing pixels below each item.
 */
package com.zallalix.forum.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义分隔线
 */
public class LinearSpacesBottomItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public boolean isVertical;

    public LinearSpacesBottomItemDecoration(int spacing, boolean isVertical) {
        this.spacing = spacing;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Both branches set the same bottom offset, so every position, including 0 and
        // NO_POSITION, gets the gap in either orientation.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, 0, spacing);
        }
    }
}
