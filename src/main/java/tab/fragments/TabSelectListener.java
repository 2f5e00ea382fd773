package tab.fragments;

/**
 * Interface for handling tab selection and reselection events in a tab navigation system.
 *
 * <p> Implement this interface to respond to when a tab is selected or reselected.
 *
 * <p> Usage:
 * <pre>{@code
 * public class MyTabListener implements TabSelectListener {
 *     public void onTabSelect(int position) {
 *         // Handle tab selection
 *     }
 *
 *     public void onTabReselect(int position) {
 *         // Handle tab reselection
 *     }
 * }
 * }
 * </pre>
 */
public interface TabSelectListener {
    /**
     * Called when a new tab is selected.
     *
     * @param position The position of the selected tab.
     */
    void onTabSelect(int position);

    /**
     * Called when the currently selected tab is reselected.
     *
     * @param position The position of the reselected tab.
     */
    void onTabReselect(int position);
}
