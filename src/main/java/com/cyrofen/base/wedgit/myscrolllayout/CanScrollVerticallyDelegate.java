package com.cyrofen.base.wedgit.myscrolllayout;

/**
 * Answers for a {@link ScrollableLayout} whether its inner content can still scroll in a direction
 * (negative: up, positive: down).
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
