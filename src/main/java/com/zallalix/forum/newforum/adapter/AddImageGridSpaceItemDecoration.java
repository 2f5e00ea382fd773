/*
 * Adds gaps between grid cells by giving every cell a bottom gap and a right gap, except cells
 * that end a row of four. The gap is given in dp and converted to pixels once, in the constructor.
 */
package com.zallalix.forum.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.utilslibrary.DensityUtils;

public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public AddImageGridSpaceItemDecoration(Context context, int space) {
        this.space = DensityUtils.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // If the view has no adapter position (-1), then (pos + 1) is 0, so it gets no right gap.
        int pos = parent.getChildAdapterPosition(view);
        int spanCount = 4;
        // Position 3 gives 4 % 4 == 0, so it is a row end with no right gap. Position 4 gives 5 %
        // 4 == 1, so it gets the gap.
        if ((pos + 1) % spanCount == 0) {
            outRect.right = 0;
        } else {
            outRect.right = space;
        }
        outRect.bottom = space;
    }
}
