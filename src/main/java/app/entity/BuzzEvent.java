/*
 * Carries no fields; both constructors produce the same empty object.
 */
package app.entity;

public class BuzzEvent {
    public BuzzEvent() {
    }

    public BuzzEvent(int i) {
    }
}
