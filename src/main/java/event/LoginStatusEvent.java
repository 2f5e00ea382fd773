package event;

/**
 * Posted when the login state changed; the int constructor ignores its argument.
 */
public class LoginStatusEvent {
    public LoginStatusEvent(int i) {
    }
}
