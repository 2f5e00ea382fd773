package com.cyrofen.base.module.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws under the last row of each module the divider its {@link QfModuleAdapter#line} asks for:
 * nothing for 0, a thin line for 1, a thick grey gap for 2 or more.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {

    private final List<QfModuleAdapter> adapters;
    private final Paint paint = new Paint();
    private final int thin;
    private final int thick;

    public ModuleDivider(Context context, List<QfModuleAdapter> adapters) {
        this.adapters = adapters;
        float dp = context.getResources().getDisplayMetrics().density;
        thin = Math.max(1, (int) (0.5f * dp));
        thick = (int) (10 * dp);
        paint.setColor(0xFFF5F5F5);
    }

    /**
     * Divider height under the row at this list position: the module's divider for a module's
     * last row, 0 otherwise.
     */
    int dividerHeight(int position) {
        int start = 0;
        for (QfModuleAdapter adapter : adapters) {
            int count = adapter.getItemCount();
            if (position < start + count) {
                if (position != start + count - 1 || adapter.line <= 0) {
                    return 0;
                }
                return adapter.line == 1 ? thin : thick;
            }
            start += count;
        }
        return 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, position == RecyclerView.NO_POSITION ? 0 : dividerHeight(position));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int height = position == RecyclerView.NO_POSITION ? 0 : dividerHeight(position);
            if (height > 0) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            }
        }
    }
}
