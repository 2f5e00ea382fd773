/*
 * Runnable that DownloadProgressListener posts through MainHandler when a download fails; it keeps
 * a reference to that listener.
 */
package com.zallalix.forum.activity.photo.adapter;

public class DownloadFailureTask implements Runnable {

    public final DownloadProgressListener progressListener;

    public DownloadFailureTask(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        // 下载失败
    }
}
