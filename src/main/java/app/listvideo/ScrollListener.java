/*
 * Scroll-state callback plus the idle hook that ActiveTracker calls when scrolling stops.
 */
package app.listvideo;

public interface ScrollListener {
    public void onScrollState(int scrollState);
    public void onIdle();
}
