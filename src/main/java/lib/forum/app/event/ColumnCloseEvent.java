package lib.forum.app.event;

/**
 * The column editor was closed, and why.
 */
public class ColumnCloseEvent {
    public String closeType;

    public ColumnCloseEvent(String closeType) {
        this.closeType = closeType;
    }

    public String getCloseType() {
        return closeType;
    }
}
