package event;

/**
 * Asks the profile header to be reset; carries no data.
 */
public class HeaderResetEvent {
}
