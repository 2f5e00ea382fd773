package com.cyrofen.base.wedgit.myscrolllayout;

import android.view.View;

/**
 * Knows the inner list a {@link ScrollableLayout} hands its scrolling to once the header is
 * collapsed, and whether that list is at its top.
 */
public class ScrollableHelper {

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentContainer = container;
    }

    /**
     * True when there is no inner list, or it cannot scroll further up.
     */
    public boolean isTop() {
        View view = currentContainer == null ? null : currentContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
