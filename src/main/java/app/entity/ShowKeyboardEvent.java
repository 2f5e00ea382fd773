package app.entity;

/**
 * Asks the publish screen to show the keyboard; carries no data.
 */
public class ShowKeyboardEvent {
}
