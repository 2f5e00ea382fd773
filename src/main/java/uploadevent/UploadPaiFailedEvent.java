package uploadevent;

/**
 * Posted when publishing a short post failed; carries no data.
 */
public class UploadPaiFailedEvent {
}
