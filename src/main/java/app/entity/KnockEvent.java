/*
 * A class without fields; both constructors return an empty instance.
 */
package app.entity;

public class KnockEvent {
    public KnockEvent() {
    }

    public KnockEvent(int i) {
    }
}
