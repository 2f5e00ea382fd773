package appevent;

/**
 * Asks the post page to open the reward screen; carries no data.
 */
public class RewardJumpEvent {
}
