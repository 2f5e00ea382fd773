package publish;

/**
 * Posted when publishing failed; the int constructor ignores its argument.
 */
public class PublishFailedEvent {
    public PublishFailedEvent(int i) {
    }
}
