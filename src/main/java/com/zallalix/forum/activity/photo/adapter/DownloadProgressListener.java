/*
 * Receives the callbacks of one original-photo download and shows them through the
 * OriginalPhotoClickListener that started it. Progress text goes to that listener's state label
 * and entity. Success and failure are handed to Runnables posted through MainHandler.
 */
package com.zallalix.forum.activity.photo.adapter;

import androidx.annotation.NonNull;

import com.quadalio.qfim.http.download.DownloadListener;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.MainHandler;

public class DownloadProgressListener implements DownloadListener {
    public final OriginalPhotoClickListener listener;

    public DownloadProgressListener(OriginalPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(@NonNull String exception) {
        LogUtils.d("PicDownloader............." + exception);
        // Here the failure is only logged and posted as a DownloadFailureTask; entity.state keeps
        // its current value.
        MainHandler.getInstance().post(new DownloadFailureTask(this));
    }

    @Override
    public void onProgress(int progress) {
        // At 100 the entity is marked done (state 2), and one second later ProgressResetTask hides
        // the button layout. Any other value, e.g. 42, is shown on the label and stored on the
        // entity as "42%".
        if (progress == 100) { //下载成功
            listener.entity.state = 2;
            listener.stateText.setText("已完成");
            MainHandler.getInstance().postDelayed(new ProgressResetTask(this), 1000);
        } else {
            String progressText = progress + "%";
            listener.entity.progress = progressText;
            listener.stateText.setText(progressText);
        }
    }

    @Override
    public void onStart() {
        // start download
    }

    @Override
    public void onSuccess(@NonNull String filePath) {
        MainHandler.getInstance().post(new DownloadSuccessTask(this, filePath));
    }
}
