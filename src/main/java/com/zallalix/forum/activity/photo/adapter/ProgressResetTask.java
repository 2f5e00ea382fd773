/*
 * Runnable posted one second after a download reaches 100 percent; it hides the original-photo
 * button layout of the page that started the download.
 */
package com.zallalix.forum.activity.photo.adapter;

import android.view.View;

public class ProgressResetTask implements Runnable {
    public final DownloadProgressListener progressListener;

    public ProgressResetTask(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }


    @Override
    public void run() {
        progressListener.listener.layout.setVisibility(View.GONE);
    }
}
