/*
 * Has no state, so instances built by either constructor are alike.
 */
package app.entity;

public class ChimeEvent {
    public ChimeEvent() {
    }

    public ChimeEvent(int i) {
    }
}
