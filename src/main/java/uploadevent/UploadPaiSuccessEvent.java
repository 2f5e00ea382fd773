package uploadevent;

/**
 * A short post was published as sid.
 */
public class UploadPaiSuccessEvent {
    public int sid;
}
