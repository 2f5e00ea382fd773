package event;

/**
 * Shows (type 1) or hides the red point of the short video list under tag.
 */
public class ShortVideoRedPointEvent {
    public String tag = "";
    public int type;

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }
}
