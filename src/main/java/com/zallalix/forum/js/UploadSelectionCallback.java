/*
 * Takes the files chosen in the selector and collects their paths in selection order. It passes
 * them to UploadUtils.upload with the request's type, options, callback name and tag, and
 * UploadTokenCallback reports token failures back to the page. An empty selection starts no
 * upload.
 */
package com.zallalix.forum.js;

import com.zallalix.forum.util.UploadUtils;
import com.cyrofen.base.entity.js.JsUploadOptions;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import app.upload.FileResultCallback;

class UploadSelectionCallback implements FileResultCallback {

    final UploadRunnable uploadRunnable;
    final JsUploadOptions jsUploadOptions;

    public UploadSelectionCallback(UploadRunnable uploadRunnable, JsUploadOptions jsUploadOptions) {
        this.uploadRunnable = uploadRunnable;
        this.jsUploadOptions = jsUploadOptions;
    }

    @Override
    public void onResult(List<FileEntity> list) {
        if (list.size() > 0) {
            List<String> selectionPath = new ArrayList<>();

            // Only the path of each file is forwarded; the rest of each FileEntity stays here.
            for (FileEntity fileEntity : list) {
                selectionPath.add(fileEntity.getPath());
            }

            UploadUtils.upload(uploadRunnable.type, jsUploadOptions, selectionPath,
                    uploadRunnable.jsCallbackName, WebAppInterface.getTag(uploadRunnable.webAppInterface),
                    new UploadTokenCallback(this));
        }
    }
}
