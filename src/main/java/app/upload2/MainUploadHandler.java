/*
 * Receives the result of the main file upload and decides how the upload finishes. On success it
 * records the stored key; a type-2 entity (video) is then sent to a transcode API with its path
 * and size, and TranscodeCallback continues from there. That callback reads this handler's fields
 * to upload a cover and to send the final notification. Other types get a FileResponse built from
 * the reply and are reported as succeeded at once. On failure it logs details and reports an
 * error. The progress reporter is told the upload ended in both branches: an empty string on
 * success, the response text on failure.
 */
package app.upload2;

import com.cyrofen.base.entity.common.FileResponse;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.DebugLogger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.quadalio.qfim.qiniu.uploadtoken.UploadToken;
import com.miterix.utilslibrary.LogUtil;

import java.util.HashMap;
import java.util.Map;

import app.api.ToolApi;

import report.UploadReporter;

import network.ApiClient;

import org.json.JSONObject;

public class MainUploadHandler implements UpCompletionHandler {
    public final FileUploader fileUploader;
    public final FileEntity fileEntity;
    /**
     * The upload manager and token info are kept so TranscodeCallback can upload the video cover
     * with the image token after transcoding is accepted.
     */
    public final UploadManager uploadManager;
    public final UploadToken tokenInfo;
    public final String token;
    public final UploadReporter progressReporter;
    public final String filePath;
    /**
     * Constructor key, logged on failure; complete receives its own key parameter, which shadows
     * this field inside that method.
     */
    public final String key;
    public MainUploadHandler(FileUploader fileUploader, FileEntity fileEntity, UploadManager uploadManager, UploadToken tokenInfo, String token, UploadReporter progressReporter, String path, String key) {
        this.fileUploader = fileUploader;
        this.fileEntity = fileEntity;
        this.uploadManager = uploadManager;
        this.tokenInfo = tokenInfo;
        this.token = token;
        this.progressReporter = progressReporter;
        this.filePath = path;
        this.key = key;
    }
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            // Uses the "name" field of the response body and falls back to the key passed to
            // complete when it is absent.
            fileEntity.setUrlKey(response.optString("name", key));
            JSONObject json = info.response;
            // In this branch nothing is reported yet; notifySuccess or notifyError comes later
            // from TranscodeCallback or CoverUploadHandler.
            if (fileEntity.getType() == 2) {
                //视频上传完成后提交转码
                LogUtil.d(" response.toString()" + response.toString());
                Map<String, Object> params = new HashMap<>();
                params.put("path",response.optString("name", key));
                // Width and height come from info.response via optInt, so they are 0 when the
                // reply lacks "w" or "h".
                params.put("width",json.optInt("w"));
                params.put("height",json.optInt("h"));
                ApiClient.getInstance().create(ToolApi.class).compressVideo(params).enqueue(new TranscodeCallback(this));
            } else {
                FileResponse fileResponse = new FileResponse();
                try {
                    fileResponse.w = json.optInt("w");
                    fileResponse.h = json.optInt("h");
                    fileResponse.name = json.optString("name");
                    fileResponse.host = json.optString("host");
                    fileResponse.poster = json.optString("poster");
                    fileResponse.hash = json.optString("hash");
                    fileResponse.size = json.optString("size");
                    // The "thumb" field is copied into thumbnail only when the entity asks for the
                    // original.
                    if (fileEntity.isNeedOrignal()) {
                        fileResponse.thumbnail = json.optString("thumb");
                    }
                } catch (Exception e) {
                    fileUploader.notifyError(new Exception("trycatch异常" + e.getMessage()));
                    e.printStackTrace();
                }
                fileEntity.setFileResponse(fileResponse);
                fileUploader.notifySuccess(fileEntity);
            }
            // Runs right after the transcode request is queued, so for videos the reporter is told
            // the upload finished before transcoding is answered.
            progressReporter.reportComplete("");
        } else {
            LogUtil.d("uploadManager.put -- error" + "\n" + "statusCode==>" + info.statusCode + "\n" + "ResponseInfo==>" + info.toString());
            DebugLogger.getInstance().log("path==> " + filePath + "\n" +"原图地址==> " + fileEntity.getPath() + "\n" + "key==> " + this.key + "\n"+"ResponseInfo==> "+info.toString());
            fileUploader.notifyError(new Exception("文件上传失败"));
            // The failure text is passed to the reporter, whereas the success path passes an empty
            // string.
            progressReporter.reportComplete(info.toString());
        }
    }
}
