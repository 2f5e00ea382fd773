package lib.forum.app.event;

/**
 * The column editor button: type is where it came from, action is EDIT or FINISH.
 */
public class ColumnEditButtonEvent {
    public String type;
    public String action;

    public ColumnEditButtonEvent(String type, String action) {
        this.type = type;
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }
}
