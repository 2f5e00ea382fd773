package event;

/**
 * Asks the home screen to show its full-screen ad; the int constructor ignores its argument.
 */
public class HomeFullAdEvent {
    public HomeFullAdEvent(int i) {
    }
}
