package avatarevent;

/**
 * An upload failed, with the message to show.
 */
public class UploadFailEvent {
    public String message;

    public UploadFailEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
