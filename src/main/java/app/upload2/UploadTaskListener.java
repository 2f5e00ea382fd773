/*
 * Receives started, paused and removed events for a task, each identified by its int id.
 */
package app.upload2;

public interface UploadTaskListener {

    void onTaskStarted(int id);

    void onTaskPaused(int id);

    void onTaskRemoved(int id);
}
