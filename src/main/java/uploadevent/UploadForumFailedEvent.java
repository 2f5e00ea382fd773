package uploadevent;

/**
 * Posted when publishing a post failed; carries no data.
 */
public class UploadForumFailedEvent {
}
