package commonevent;

/**
 * Posted when the sign-in state changed; carries no data.
 */
public class UpdateSignEvent {
}
