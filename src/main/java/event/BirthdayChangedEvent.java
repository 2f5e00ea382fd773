package event;

/**
 * Posted when the birthday changed; carries no data.
 */
public class BirthdayChangedEvent {
}
