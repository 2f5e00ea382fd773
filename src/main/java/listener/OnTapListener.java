package listener;

/**
 * A single tap on a view.
 */
public interface OnTapListener {
    void onTap();
}
