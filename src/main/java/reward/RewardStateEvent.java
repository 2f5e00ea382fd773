/*
 * Plain data holder for a reward payment's state: the poster fills the public fields directly and
 * each getter returns one of them as stored. tag defaults to an empty string rather than null, so
 * comparing it by value is possible before anything is set.
 */
package reward;

/**
 * The state of a reward payment for the web page under tag, answered through callbackName.
 */
public class RewardStateEvent {
    public String tag = "";
    public int type;
    public int status;
    public int viewType;
    public int orderId;
    public float amount;
    public String desc;
    public String error;
    public String callbackName;

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getViewType() {
        return viewType;
    }

    public int getOrderId() {
        return orderId;
    }

    public float getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getError() {
        return error;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
