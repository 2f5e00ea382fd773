package com.cyrofen.qfui.tablelayout;

/**
 * Told when a tab of a {@link QFSlidingTabLayout} is selected, or selected again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    default void onTabSelectNoClick(int position) {
    }

    default void onRefreshCurrentData(int index) {
    }

    default void onDoubleClick(int position) {
    }

    default void onTabPublish(int position) {
    }
}
