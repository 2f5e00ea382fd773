package avatarevent;

/**
 * The end of an avatar upload: success, the uploaded name and size, and the screen that asked for
 * it. The int constructor ignores its argument.
 */
public class AvatarUploadEvent {
    public boolean success;
    public String url;
    public int width;
    public int height;
    public String fromType;

    public AvatarUploadEvent(int i) {
    }
}
