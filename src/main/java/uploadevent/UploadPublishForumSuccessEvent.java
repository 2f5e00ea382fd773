package uploadevent;

/**
 * A post was published as tid in forum fid.
 */
public class UploadPublishForumSuccessEvent {
    public String tid;
    public String fid;
    public String title;
}
