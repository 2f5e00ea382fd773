/*
 * Holds no data; either constructor creates the same field-free object.
 */
package app.entity;

public class PingEvent {
    public PingEvent() {
    }

    public PingEvent(int i) {
    }
}
