/*
 * Fieldless class; calling either constructor yields an identical empty instance.
 */
package app.entity;

public class TapEvent {
    public TapEvent() {
    }

    public TapEvent(int i) {
    }
}
