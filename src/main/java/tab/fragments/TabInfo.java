package tab.fragments;

import androidx.annotation.DrawableRes;

/**
 * Interface representing metadata for a tab, including title and icon resources.
 */
public interface TabInfo {
    /**
     * Gets the display title of the tab.
     *
     * @return The title of the tab as a String.
     */
    String getTabTitle();

    /**
     * Gets the drawable resource ID for the unselected state icon.
     *
     * @return The resource ID of the icon drawable for the unselected tab state.
     */
    @DrawableRes
    int getTabUnselectedIcon();

    /**
     * Gets the drawable resource ID for the selected state icon.
     *
     * @return The resource ID of the icon drawable for the selected tab state.
     */
    @DrawableRes
    int getTabSelectedIcon();
}
