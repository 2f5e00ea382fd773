package event;

/**
 * A new attachment url for the profile header.
 */
public class AttachUrlEvent {
    public String attachUrl;

    public String getAttachUrl() {
        return attachUrl;
    }
}
