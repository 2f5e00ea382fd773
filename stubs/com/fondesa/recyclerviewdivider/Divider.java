package com.fondesa.recyclerviewdivider;

/**
 * Stand-in for recycler-view-divider's divider (com.fondesa:recycler-view-divider, not served):
 * the line after one item; HORIZONTAL runs across a vertical list, VERTICAL between columns.
 */
public final class Divider {
    private final int position;
    private final Orientation orientation;

    public Divider(int position, Orientation orientation) {
        this.position = position;
        this.orientation = orientation;
    }

    public int getPosition() {
        return position;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
