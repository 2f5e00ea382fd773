package classify;

/**
 * Asks the classified-info page under tag for item infoId, answered through jsCallbackName.
 */
public class ClassifyViewInfoEvent {
    public String tag;
    public int infoId;
    public String jsCallbackName;

    public ClassifyViewInfoEvent(String tag, int infoId, String jsCallbackName) {
        this.tag = tag;
        this.infoId = infoId;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() {
        return tag;
    }

    public int getInfoId() {
        return infoId;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
