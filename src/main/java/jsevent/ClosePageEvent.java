package jsevent;

/**
 * Asks the page under tag to close; type tells how.
 */
public class ClosePageEvent {
    public String tag = "";
    public int type;

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }
}
