package jsevent;

/**
 * Asks the page under tag to open a chat with targetUid about reply pid.
 */
public class OpenChatEvent {
    public String tag = "";
    public String targetUid;
    public String pid;

    public String getTag() {
        return tag;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public String getPid() {
        return pid;
    }
}
