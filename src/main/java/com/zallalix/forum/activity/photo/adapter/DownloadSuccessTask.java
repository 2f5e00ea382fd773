/*
 * Runnable posted when a download succeeds. If the adapter's activity is not destroyed, it marks
 * the entity done (state 2) and loads the downloaded file from its local path into the photo view.
 */
package com.zallalix.forum.activity.photo.adapter;

public class DownloadSuccessTask implements Runnable {
    public final DownloadProgressListener progressListener;
    public final String path;

    public DownloadSuccessTask(DownloadProgressListener progressListener, String path) {
        this.progressListener = progressListener;
        this.path = path;
    }

    @Override
    public void run() {
        if (!progressListener.listener.adapter.activity.isDestroyed()) {
            progressListener.listener.entity.state = 2;
            progressListener.listener.photoView.loadLocalImage(path, false);
        }
    }
}
