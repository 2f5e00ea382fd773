package event;

/**
 * Asks the profile home to reload; carries no data.
 */
public class PersonHomeRefreshEvent {
}
