package message;

/**
 * A message for the profile screens: type and title. The int constructor ignores its argument.
 */
public class MessageEvent {
    public int type;
    public String title;

    public MessageEvent(int i) {
    }
}
