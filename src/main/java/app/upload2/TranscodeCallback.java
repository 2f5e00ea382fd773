/*
 * Handles the transcode API reply for an uploaded video. On success it stores the returned pid and
 * the time transcoding started on the shared entity. It then either uploads the cover image,
 * leaving the final success to CoverUploadHandler, or reports success directly. A non-success
 * return code or a call failure is turned into a single notifyError, with the code or the
 * throwable's message appended.
 */
package app.upload2;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.QiNiuCompressResult;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

import image.ImageCompressHelper;

import user.UserManager;

public class TranscodeCallback extends ApiCallback<BaseEntity<QiNiuCompressResult>> {
    public final MainUploadHandler mainHandler;

    public TranscodeCallback(MainUploadHandler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public void onSuc(BaseEntity<QiNiuCompressResult> entity) {
        String pid = entity.getData().getPid();
        mainHandler.fileEntity.setPid(pid);
        // Start time is the current epoch milliseconds at the moment the transcode request is
        // accepted.
        mainHandler.fileEntity.setStartTranscodeTime(System.currentTimeMillis());
        //是否需要上传封面
        if (mainHandler.fileEntity.isNeedUploadVideoCover() && !StringUtils.isEmpty(mainHandler.fileEntity.getCoverImage()) && null == mainHandler.fileEntity.getCoverImageResponse()) {
            File f = new File(mainHandler.fileEntity.getCoverImage());
            // The key has the shape date_uid_millis plus a suffix, where the date uses the
            // yyyyMMdd pattern.
            String currentDateStr = new SimpleDateFormat("yyyyMMdd").format(new Date());
            String key = "";
            // A ".gif" cover keeps that extension; any other path takes the suffix returned by
            // ImageCompressHelper.getCompressedSuffix for the cover path.
            if (f.getPath().endsWith(".gif")) {
                key = currentDateStr + "_" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis() + ".gif";
            } else {
                key = currentDateStr + "_" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis() + ImageCompressHelper.getCompressedSuffix(mainHandler.fileEntity.getCoverImage());
            }
            // The generated key goes to CoverUploadHandler for its failure log; the final null
            // means no upload options are given.
            mainHandler.uploadManager.put(f, key, mainHandler.tokenInfo.getImageToken(), new CoverUploadHandler(this,key), null);
        } else {
            mainHandler.fileUploader.notifySuccess(mainHandler.fileEntity);
        }
    }

    @Override
    public void onOtherRet(BaseEntity<QiNiuCompressResult> entity, int code) {
        mainHandler.fileUploader.notifyError(new Exception("转码接口异常" + code));
    }

    @Override
    public void onFail(Call<BaseEntity<QiNiuCompressResult>> call, Throwable t, int code) {
        if (t != null) {
            mainHandler.fileUploader.notifyError(new Exception("转码接口异常" + t.getMessage()));
        } else {
            mainHandler.fileUploader.notifyError(new Exception("转码接口异常"));
        }
    }

    @Override
    public void onAfter() {
        
    }



}
