package app.entity;

/**
 * The follow state of a user changed: isFollow is 1 when followed. A web page asking for it under
 * tag gets the answer through callbackName.
 */
public class FollowUserEvent {
    public int followUid;
    public int isFollow;
    public String tag = "";
    public String callbackName;

    public FollowUserEvent(int followUid, int isFollow) {
        this.followUid = followUid;
        this.isFollow = isFollow;
    }

    public String getTag() {
        return tag;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public int getFollowStatus() {
        return isFollow;
    }
}
