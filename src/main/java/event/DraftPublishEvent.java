package event;

/**
 * A post from the publish queue (or a draft) went out: its ids, title and the task that sent it.
 * The int constructor ignores its argument.
 */
public class DraftPublishEvent {
    public String taskId;
    public String contentId;
    public String postId;
    public String forumId;
    public String tid;
    public String fid;
    public String title;

    public DraftPublishEvent(int i) {
    }

    public String getTid() {
        return tid;
    }

    public String getFid() {
        return fid;
    }

    public String getTitle() {
        return title;
    }

    public String getTaskId() {
        return taskId;
    }
}
