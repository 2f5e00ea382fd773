package userevent;

/**
 * Posted when the profile was saved; the int constructor ignores its argument.
 */
public class ProfileUpdatedEvent {
    public ProfileUpdatedEvent(int i) {
    }
}
