package lib.forum.app.event;

/**
 * Asks the tab bar to reload; carries no data.
 */
public class TabBarRefreshEvent {
}
