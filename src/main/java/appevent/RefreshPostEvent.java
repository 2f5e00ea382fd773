package appevent;

/**
 * Asks the post page to reload; carries no data.
 */
public class RefreshPostEvent {
}
