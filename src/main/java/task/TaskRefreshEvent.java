package task;

/**
 * Asks the task list in the page under tag to reload.
 */
public class TaskRefreshEvent {
    public String tag;

    public String getTag() {
        return tag;
    }
}
