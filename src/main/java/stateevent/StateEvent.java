package stateevent;

/**
 * A state change of the channel screen; type tells which.
 */
public class StateEvent {
    public int type;

    public int getType() {
        return type;
    }
}
