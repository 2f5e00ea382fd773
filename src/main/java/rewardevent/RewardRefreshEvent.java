package rewardevent;

/**
 * Asks the reward list to reload; type tells which.
 */
public class RewardRefreshEvent {
    public int type;

    public int getType() {
        return type;
    }
}
