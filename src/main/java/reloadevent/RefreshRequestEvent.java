package reloadevent;

/**
 * Asks the screen to reload; carries no data.
 */
public class RefreshRequestEvent {
}
