/*
 * Plain data holder: whoever posts the event sets the public fields directly, and each getter
 * returns one field unchanged. tag starts as an empty string, so a page that is never given a tag
 * matches on "" and not on null.
 */
package reward;

/**
 * The state of a paid reward for the web page under tag, answered through callbackName.
 */
public class PayRewardEvent {
    public String tag = "";
    public int eventType;
    public int status;
    public int subStatus;
    public int orderId;
    public float cash;
    public String desc;
    public String errorMsg;
    public String callbackName;

    public String getTag() {
        return tag;
    }

    public int getEventType() {
        return eventType;
    }

    public int getStatus() {
        return status;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public int getOrderId() {
        return orderId;
    }

    public float getCash() {
        return cash;
    }

    public String getDesc() {
        return desc;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
