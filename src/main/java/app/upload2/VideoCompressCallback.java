/*
 * Receives the server reply to the transcode request sent by FileUploadCompletion and finishes the
 * video upload. Failures and other return codes go to the owning FileUploader's notifyError. A
 * successful reply stores the transcode task id and start time on the entity, then either uploads
 * a custom cover image with the image token, leaving the final notification to
 * CoverUploadCompletion, or reports success at once.
 */
package app.upload2;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.QiNiuCompressResult;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import image.ImageCompressHelper;

import user.UserManager;

import dateformat.DateFormatHelper;

import java.io.File;
import java.text.SimpleDateFormat;

import retrofit2.Call;

/**
 * 视频转码请求的回调，保存转码任务ID，
 * 需要时再上传封面
 */
public class VideoCompressCallback extends ApiCallback<BaseEntity<QiNiuCompressResult>> {

    /**
     * Source of the entity, owner, upload manager and token holder used for the cover upload.
     */
    public final FileUploadCompletion uploadCompletion;

    public VideoCompressCallback(FileUploadCompletion uploadCompletion) {
        this.uploadCompletion = uploadCompletion;
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onFail(Call<BaseEntity<QiNiuCompressResult>> call2, Throwable t, int eCode) {
        if (t != null) {
            uploadCompletion.owner.notifyError(new Exception("" + t.getMessage()));
        } else {
            uploadCompletion.owner.notifyError(new Exception(""));
        }
    }

    @Override
    public void onOtherRet(BaseEntity<QiNiuCompressResult> resultBaseEntity, int ret) {
        // The return code itself becomes the error message.
        uploadCompletion.owner.notifyError(new Exception("" + ret));
    }

    @Override
    public void onSuc(BaseEntity<QiNiuCompressResult> resultBaseEntity) {
        String pid = resultBaseEntity.getData().getPid();
        // Once the pid is stored, a later uploadFile for this entity skips the upload and reports
        // success.
        uploadCompletion.entity.setPid(pid);
        uploadCompletion.entity.setStartTranscodeTime(System.currentTimeMillis());
        // 此处判断是否开启了自定义封面
        if (uploadCompletion.entity.isNeedUploadVideoCover() && !StringUtils.isEmpty(uploadCompletion.entity.getCoverImage())
                && uploadCompletion.entity.getCoverImageResponse() == null) {
            // 开始封面上传
            File file = new File(uploadCompletion.entity.getCoverImage());
            // The key is built as in uploadFile for images: .gif is kept, otherwise the
            // compressor's suffix for the cover path is used.
            String format = DateFormatHelper.formatNow(new SimpleDateFormat(""));
            String key;
            if (file.getPath().endsWith(".gif")) {
                key = format + "" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis() + ".gif";
            } else {
                key = format + "" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis() + ImageCompressHelper.getCompressedSuffix(uploadCompletion.entity.getCoverImage());
            }
            // 需要单独上传到七牛的封面图片
            uploadCompletion.uploadManager.put(file, key, uploadCompletion.tokenCallback.imageToken, new CoverUploadCompletion(this, key), null);
        } else {
            // Also reached when a cover response already exists, so a repeated transcode reply
            // does not upload the cover again.
            uploadCompletion.owner.notifySuccess(uploadCompletion.entity);
        }
    }
}
