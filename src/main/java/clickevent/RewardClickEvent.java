package clickevent;

/**
 * Posted when the reward button was tapped; the int constructor ignores its argument.
 */
public class RewardClickEvent {
    public RewardClickEvent(int i) {
    }
}
