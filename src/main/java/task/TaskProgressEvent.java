package task;

/**
 * Posted when a task screen closes; the int constructor ignores its argument.
 */
public class TaskProgressEvent {
    public TaskProgressEvent(int i) {
    }
}
