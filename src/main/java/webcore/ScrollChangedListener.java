package webcore;

/**
 * Told when the page in a web view scrolls (positions in pixels, as View.onScrollChanged).
 */
public interface ScrollChangedListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
