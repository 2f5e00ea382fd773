package event;

/**
 * Posted when a phone number was bound; carries no data.
 */
public class BindPhoneEvent {
}
