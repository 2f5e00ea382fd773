package channelevent;

/**
 * Posted when the channels were edited; carries no data.
 */
public class ChannelEditEvent {
}
