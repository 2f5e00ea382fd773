package avatar;

/**
 * An upload failed, with the message to show.
 */
public class UploadFailedEvent {
    public String message;

    public UploadFailedEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
