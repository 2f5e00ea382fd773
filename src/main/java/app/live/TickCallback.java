package app.live;

/**
 * Called on each tick of a repeating timer.
 */
public interface TickCallback {
    void onTick();
}
