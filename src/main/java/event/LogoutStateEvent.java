package event;

/**
 * Posted when the user logged out; the int constructor ignores its argument.
 */
public class LogoutStateEvent {
    public LogoutStateEvent(int i) {
    }
}
