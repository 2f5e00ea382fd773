/*
 * Stateless class offering a no-argument and an int constructor, both equivalent.
 */
package app.entity;

public class NudgeEvent {
    public NudgeEvent() {
    }

    public NudgeEvent(int i) {
    }
}
