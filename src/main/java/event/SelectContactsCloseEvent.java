package event;

/**
 * Posted when the contact picker closed; carries no data.
 */
public class SelectContactsCloseEvent {
}
