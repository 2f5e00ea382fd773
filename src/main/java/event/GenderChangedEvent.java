package event;

/**
 * Posted when the gender changed; the int constructor ignores its argument.
 */
public class GenderChangedEvent {
    public GenderChangedEvent(int i) {
    }
}
