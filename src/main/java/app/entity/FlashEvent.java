/*
 * Declares no state; the int and no-argument constructors build equal empty objects.
 */
package app.entity;

public class FlashEvent {
    public FlashEvent() {
    }

    public FlashEvent(int i) {
    }
}
