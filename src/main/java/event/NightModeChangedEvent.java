package event;

/**
 * Posted when night mode was switched; the int constructor ignores its argument.
 */
public class NightModeChangedEvent {
    public NightModeChangedEvent(int i) {
    }
}
