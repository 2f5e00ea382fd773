package webevent;

/**
 * Asks the web page to reload; carries no data.
 */
public class WebReloadEvent {
}
