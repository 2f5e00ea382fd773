/*
 * Defines no fields; each constructor returns the same kind of empty object.
 */
package app.entity;

public class WinkEvent {
    public WinkEvent() {
    }

    public WinkEvent(int i) {
    }
}
