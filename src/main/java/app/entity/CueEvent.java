/*
 * No fields are declared; each constructor yields an object without data.
 */
package app.entity;

public class CueEvent {
    public CueEvent() {
    }

    public CueEvent(int i) {
    }
}
