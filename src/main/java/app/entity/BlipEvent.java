/*
 * Stateless class whose no-argument and int constructors both create field-free instances.
 */
package app.entity;

public class BlipEvent {
    public BlipEvent() {
    }

    public BlipEvent(int i) {
    }
}
