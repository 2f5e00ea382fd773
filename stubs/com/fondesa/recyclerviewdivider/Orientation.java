package com.fondesa.recyclerviewdivider;

/** Stand-in for recycler-view-divider's orientation (com.fondesa:recycler-view-divider, not served). */
public enum Orientation {
    HORIZONTAL, VERTICAL;

    public boolean isHorizontal() {
        return this == HORIZONTAL;
    }

    public boolean isVertical() {
        return this == VERTICAL;
    }
}
