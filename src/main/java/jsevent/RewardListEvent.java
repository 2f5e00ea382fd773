package jsevent;

/**
 * Asks the post page under tag to open the reward list at url.
 */
public class RewardListEvent {
    public String tag = "";
    public String url;
    public String field;
    public String typeHeader;

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getField() {
        return field;
    }

    public String getTypeHeader() {
        return typeHeader;
    }
}
