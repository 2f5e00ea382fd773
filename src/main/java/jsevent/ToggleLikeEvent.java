package jsevent;

/**
 * Asks the post page under tag to toggle its like, answered through jsCallbackName.
 */
public class ToggleLikeEvent {
    public String tag = "";
    public String jsCallbackName;

    public String getTag() {
        return tag;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
