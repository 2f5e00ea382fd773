package com.cyrofen.base.wedgit.MainTabBar;

/**
 * Told when the share entrance of a {@link MainTabBar} is tapped.
 */
public interface OnShareClickListener {
    void onShareClick();
}
