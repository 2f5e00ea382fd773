/*
 * No state at all; the two constructors produce interchangeable empty objects.
 */
package app.entity;

public class PulseEvent {
    public PulseEvent() {
    }

    public PulseEvent(int i) {
    }
}
