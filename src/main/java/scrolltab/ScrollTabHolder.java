package scrolltab;

/**
 * A page that a scrolling tab header is attached to; ScrollTabHolderFragment keeps the holder its
 * parent hands it. Nothing in the app calls a member of it.
 */
public interface ScrollTabHolder {
}
