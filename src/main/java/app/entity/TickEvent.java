/*
 * Carries nothing; both its constructors create objects with no data.
 */
package app.entity;

public class TickEvent {
    public TickEvent() {
    }

    public TickEvent(int i) {
    }
}
