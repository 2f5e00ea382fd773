package userevent;

/**
 * Posted when the gender was saved; the int constructor ignores its argument.
 */
public class GenderUpdatedEvent {
    public GenderUpdatedEvent(int i) {
    }
}
