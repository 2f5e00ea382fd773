package event;

/**
 * Asks the user info to be reloaded; carries no data.
 */
public class RefreshUserInfoEvent {
}
