package jsevent;

/**
 * Asks the post page under tag to show the reply box.
 */
public class ShowReplyViewEvent {
    public String tag = "";

    public String getTag() {
        return tag;
    }
}
