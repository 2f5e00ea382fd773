package lib.forum.app.event;

/**
 * Shows or clears the red dot of a home tab: type 1 for all, otherwise the column colId.
 */
public class TabRedDotEvent {
    public int type;
    public int colId;

    public int getType() {
        return type;
    }

    public int getColId() {
        return colId;
    }
}
