/*
 * A RecyclerView item decoration that puts spacing pixels before every item except the first. The
 * gap goes above each item in vertical lists and to its left in horizontal ones.
 */
package com.zallalix.forum.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public boolean isVertical;//判断是垂直还是水平

    public LinearSpacesItemDecoration(int spacing, boolean vertical) {
        this.spacing = spacing;
        this.isVertical = vertical;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isVertical) {
            // With spacing 16 and three items, the offsets are 0, 16 and 16, so gaps appear only
            // between items. A view without an adapter position reports -1 and counts as
            // non-first.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(0, spacing, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            if (parent.getChildAdapterPosition(view) != 0) {
                // The gap is always on the physical left, whatever the layout direction.
                outRect.set(spacing, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
