/*
 * Passes a finished image upload on to the server. On upload success it sends the category id, the
 * uploaded key, and the width and height as strings to SmileDataApi.create, and CreateCallback
 * handles the reply and closes the dialog. Upload progress is ignored.
 */
package com.zallalix.forum.activity.expression;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import network.ApiClient;

import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.cyrofen.base.wedgit.expression.service.SmileDataApi;

public class UploadListener implements QiNiuUploader.GetUrlListener {
    public final PhotoResultListener photoResultListener;
    public final ProgressDialog dialog;

    public UploadListener(PhotoResultListener photoResultListener, ProgressDialog dialog) {
        this.photoResultListener = photoResultListener;
        this.dialog = dialog;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess(@NonNull QiNiuMediaInfoEntity qiNiuMediaInfoEntity) {
        // Width and height become strings by concatenation, so 240 and 180 are sent as "240" and
        // "180".
        ApiClient.getInstance().create(SmileDataApi.class)
                .create(photoResultListener.addClickListener.adapter.sortActivity.categoryId, qiNiuMediaInfoEntity.getKey(), qiNiuMediaInfoEntity.getWidth() + "", qiNiuMediaInfoEntity.getHeight() + "").enqueue(new CreateCallback(this));
    }

    /**
     * On upload failure the non-cancelable progress dialog is dismissed and the message is shown.
     */
    @Override
    public void onFailure(@NonNull String message) {
        dialog.dismiss();
        // The uploader's message is shown as it is given.
        Toast.makeText(dialog.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
