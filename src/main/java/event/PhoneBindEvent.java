package event;

/**
 * Posted when a phone number was bound; the int constructor ignores its argument.
 */
public class PhoneBindEvent {
    public PhoneBindEvent(int i) {
    }
}
