package event;

/**
 * Posted when the signature changed; carries no data.
 */
public class SignatureChangedEvent {
}
