package jsevent;

/**
 * Asks the post page under tag to reply to the floor pid of user uid.
 */
public class ReplyFloorEvent {
    public String tag = "";
    public String pid;
    public String uid;
    public String username;
    public String userTag;

    public String getTag() {
        return tag;
    }

    public String getPid() {
        return pid;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getUserTag() {
        return userTag;
    }
}
