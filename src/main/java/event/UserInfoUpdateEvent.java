package event;

/**
 * Posted when the user info was updated; the int constructor ignores its argument.
 */
public class UserInfoUpdateEvent {
    public UserInfoUpdateEvent(int i) {
    }
}
