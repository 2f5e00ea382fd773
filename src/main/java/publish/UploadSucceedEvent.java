package publish;

/**
 * Posted when an upload ended; the int constructor ignores its arguments.
 */
public class UploadSucceedEvent {
    public UploadSucceedEvent(int i, int j) {
    }
}
