package avatarevent;

import uploadevent.UploadAvatarEvent;

/**
 * The end of an avatar upload: success, the uploaded name and size, and the screen that asked for
 * it. The screens take it as UploadAvatarEvent, whose file is the uploaded name. The int
 * constructor ignores its argument.
 */
public class AvatarUploadEvent extends UploadAvatarEvent {
    public String url;
    public int width;
    public int height;

    public AvatarUploadEvent(int i) {
    }

    @Override
    public String getFilePath() {
        return url;
    }
}
