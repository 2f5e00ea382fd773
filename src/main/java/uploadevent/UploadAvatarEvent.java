package uploadevent;

/**
 * The end of an avatar upload for the screen fromType: success and the uploaded file.
 */
public class UploadAvatarEvent {
    public String fromType;
    public boolean success;
    public String filePath;

    public String getFromType() {
        return fromType;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getFilePath() {
        return filePath;
    }
}
