/*
 * Draws a RecyclerView child onto a canvas at a given offset, clipped to the list's padded area
 * when the layout manager clips to padding. drawItem saves the canvas, optionally clips using
 * calculateClipBounds, translates, draws and restores. The clip rectangle is reused through the
 * shared clipBounds field.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import layout.LayoutDirectionHelper;

import measure.ItemOffsetHelper;

public class OverlayDecorator {

    /**
     * Reused on every clipped draw, so drawItem is not meant to run concurrently on one instance.
     */
    public final Rect clipBounds = new Rect();
    public final LayoutDirectionHelper directionHelper;
    public final ItemOffsetHelper offsets;

    public OverlayDecorator(LayoutDirectionHelper directionHelper) {
        this(directionHelper, new ItemOffsetHelper(0));
    }

    public OverlayDecorator(LayoutDirectionHelper directionHelper, ItemOffsetHelper offsets) {
        this.directionHelper = directionHelper;
        this.offsets = offsets;
    }

    public void drawItem(RecyclerView recyclerView, Canvas canvas, View view, Rect offset) {
        // The save/restore pair keeps the clip and translation from leaking into later drawing on
        // the same canvas.
        canvas.save();

        if (recyclerView.getLayoutManager().getClipToPadding()) {
            calculateClipBounds(clipBounds, recyclerView, view);
            canvas.clipRect(clipBounds);
        }

        canvas.translate(offset.left, offset.top);
        view.draw(canvas);

        canvas.restore();
    }

    public final void calculateClipBounds(Rect outRect, RecyclerView parent,
            View child) {
        // initMargins first writes into outRect; only its right or bottom value survives into the
        // final bounds below.
        offsets.initMargins(outRect, child);
        // In RTL only the right edge is pulled in by outRect.right, e.g. width 1080, paddingRight
        // 16, outRect.right 40 gives right 1024; otherwise only the bottom edge is pulled in by
        // outRect.bottom.
        if (directionHelper.getLayoutDirection(parent)
                == RecyclerView.LAYOUT_DIRECTION_RTL) {
            outRect.set(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight() - outRect.right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            outRect.set(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(),
                    parent.getHeight() - parent.getPaddingBottom() - outRect.bottom);
        }
    }
}
