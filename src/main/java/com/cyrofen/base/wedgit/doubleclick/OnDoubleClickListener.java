package com.cyrofen.base.wedgit.doubleclick;

/**
 * Told when a view is tapped twice in quick succession.
 */
public interface OnDoubleClickListener {
    void onDoubleClick();
}
