package app.entity;

public class FollowUserEvent {

    private int action;
    public int followUid;
    public boolean isFollow;
    private int targetUid;

    public FollowUserEvent() {
    }

    public FollowUserEvent(int targetUid, int action) {
        this.targetUid = targetUid;
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getFollowUid() {
        return followUid;
    }

    public void setFollowUid(int followUid) {
        this.followUid = followUid;
    }

    public boolean getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public int getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(int targetUid) {
        this.targetUid = targetUid;
    }
}
