package userevent;

/**
 * Posted when the user info was saved; the int constructor ignores its argument.
 */
public class UserInfoSavedEvent {
    public UserInfoSavedEvent(int i) {
    }
}
