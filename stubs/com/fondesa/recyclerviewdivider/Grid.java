package com.fondesa.recyclerviewdivider;

/**
 * Stand-in for recycler-view-divider's grid (com.fondesa:recycler-view-divider, not served): the
 * span count, the list's orientation and its item count, as a layout manager gives them.
 */
public final class Grid {
    private final int spanCount;
    private final Orientation orientation;
    private final int itemCount;

    public Grid(int spanCount, Orientation orientation, int itemCount) {
        this.spanCount = spanCount;
        this.orientation = orientation;
        this.itemCount = itemCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public int getItemCount() {
        return itemCount;
    }
}
