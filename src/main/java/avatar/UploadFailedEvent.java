package avatar;

/**
 * An upload failed, with the message to show.
 */
public class UploadFailedEvent {
    public String message;

    public String getMessage() {
        return message;
    }
}
