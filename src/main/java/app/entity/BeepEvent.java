/*
 * A class with no state; either constructor yields an identical object.
 */
package app.entity;

public class BeepEvent {
    public BeepEvent() {
    }

    public BeepEvent(int i) {
    }
}
