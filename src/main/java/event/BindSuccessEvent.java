package event;

/**
 * Posted when an account was bound; carries no data.
 */
public class BindSuccessEvent {
}
