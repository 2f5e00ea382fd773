package event;

/**
 * Selects the list of the given type.
 */
public class TypeSelectEvent {
    public int type;

    public TypeSelectEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
