/*
 * Receives the picker's result and starts uploading the first chosen file to the BIGFACE position
 * behind a non-cancelable progress dialog. The dialog goes to UploadListener, which together with
 * CreateCallback closes it when the upload or the create request that follows ends. An empty
 * result does nothing.
 */
package com.zallalix.forum.activity.expression;

import android.app.ProgressDialog;

import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.List;

public class PhotoResultListener implements OnResultCallbackListener {
    public final AddClickListener addClickListener;

    public PhotoResultListener(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    @Override
    public void onResult(List<FileEntity> result) {
        if (result.size() > 0) {

            ProgressDialog dialog = new ProgressDialog(addClickListener.adapter.getDialogContext());
            dialog.setMessage("正在添加中...");
            dialog.setCancelable(false);
            dialog.show();

            // 开始上传.
            QiNiuUploader.INSTANCE
                    .uploadImage(Position.BIGFACE, 0, 0, result.get(0).getPath(), 1080, new UploadListener(this, dialog));
        }
    }
}
