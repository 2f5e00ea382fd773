/*
 * Receives Qiniu's result for a file put by FileUploader.uploadFile and decides how the upload
 * ends. For type 2, which was put with the video token, it sends a transcode request for the
 * stored object through ToolService and passes the reply to VideoCompressCallback, which sends the
 * final success or error. Other types finish here with a FileResponse built from the upload reply.
 * The fields give that chain what it needs: the owner to notify, the entity, the upload manager
 * and token holder for a possible cover upload, and the reporter.
 */
package app.upload2;

import com.quadalio.qfim.qiniu.uploadtoken.UploadToken;
import com.cyrofen.base.apiservice.ToolService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.QiNiuCompressResult;
import com.cyrofen.base.entity.common.FileResponse;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.miterix.utilslibrary.LogUtils;

import network.ApiClient;

import report.UploadReporter;

import retrofit2.Call;

import java.util.HashMap;

import org.json.JSONObject;

public class FileUploadCompletion implements UpCompletionHandler {

    public final FileUploader owner;
    public final FileEntity entity;
    public final String token;
    public final String key;
    public final UploadManager uploadManager;
    /**
     * Token holder kept so VideoCompressCallback can upload a cover with its imageToken.
     */
    public final UploadToken tokenCallback;
    public final UploadReporter reporter;
    public final String filePath;

    public FileUploadCompletion(FileUploader owner, FileEntity entity, String key, UploadManager uploadManager, UploadToken tokenCallback, String compressToken, UploadReporter reporter, String filePath) {
        this.owner = owner;
        this.entity = entity;
        this.key = key;
        this.uploadManager = uploadManager;
        this.tokenCallback = tokenCallback;
        // The constructor's compressToken is the upload token the file was put with.
        this.token = compressToken;
        this.reporter = reporter;
        this.filePath = filePath;
    }

    @Override
    public void complete(String s, ResponseInfo info, JSONObject jsonObject) {
        if (info.isOK()) {
            // Stored object name from the reply body, or the key Qiniu passed as s when the body
            // has no name; the transcode request below sends the same value as path.
            entity.setUrlKey(jsonObject.optString("name", s));
            JSONObject response = info.response;

            if (entity.getType() == 2) {
                // 这里添加一个视频转码逻辑，根据开关情况
                DebugLogger.getInstance().log(key + "");
                LogUtils.d(" response.toString()" + jsonObject.toString());
                HashMap<String, Object> params = new HashMap<>();
                params.put("path", jsonObject.optString("name", s));
                params.put("width", response.optInt(""));
                params.put("height", response.optInt(""));
                int compressType = BaseSettingUtils.getInstance().getGlobalVideoCompressType();
                // Only compress type 0 fills the entity's FileResponse now; under any other type
                // it is left as it was, and notifySuccess later marks the video with state 4
                // instead of 2.
                if (compressType == 0) {
                    FileResponse fileResponse = new FileResponse();
                    try {
                        fileResponse.w = response.optInt("");
                        fileResponse.h = response.optInt("");
                        fileResponse.name = response.optString("name");
                        fileResponse.host = response.optString("host");
                        fileResponse.poster = response.optString("poster");
                        fileResponse.hash = response.optString("hash");
                        fileResponse.size = response.optString("size");
                        if (entity.isNeedOrignal()) {
                            fileResponse.thumbnail = response.optString("thumb");
                        }
                    } catch (Exception e) {
                        owner.notifyError(new Exception("trycatch\u5f02\u5e38" + e.getMessage()));
                    }
                    entity.setFileResponse(fileResponse);
                }

                // The transcode request is sent for every type 2 upload, whatever the compress
                // type; VideoCompressCallback or CoverUploadCompletion then calls notifySuccess or
                // notifyError.
                ToolService toolService = ApiClient.getInstance().create(ToolService.class);
                Call<BaseEntity<QiNiuCompressResult>> baseEntityCall2 = toolService.qiniuVideoCompress(params);
                VideoCompressCallback callback = new VideoCompressCallback(this);
                baseEntityCall2.enqueue(callback);

            } else {
                DebugLogger.getInstance().log(key + "");

                FileResponse fileResponse = new FileResponse();
                try {
                    fileResponse.w = response.optInt("");
                    fileResponse.h = response.optInt("");
                    fileResponse.name = response.optString("name");
                    fileResponse.host = response.optString("host");
                    fileResponse.poster = response.optString("poster");
                    fileResponse.hash = response.optString("hash");
                    fileResponse.size = response.optString("size");
                    if (entity.isNeedOrignal()) {
                        fileResponse.thumbnail = response.optString("thumb");
                    }

                } catch (Exception e) {
                    owner.notifyError(new Exception("trycatch\u5f02\u5e38" + e.getMessage()));
                }
                entity.setFileResponse(fileResponse);
                // Non-video uploads end here, posting state 2 through notifySuccess.
                owner.notifySuccess(entity);
            }
            // The reporter is finished with an empty message on success, before any transcode
            // reply arrives, and with the response info text on failure.
            reporter.finish("");
        } else {
            // Failure branch: the status code is logged separately before the generic error is
            // posted as state 3.
            LogUtils.d(("uploadManager.put -- error") + ("\nstatusCode==>") + info.statusCode + ("\nResponseInfo==>") + info.toString());
            owner.notifyError(new Exception("\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25"));
            reporter.finish(info.toString());
        }
        // Runs after both branches, so every completion is logged with the local path, entity
        // path, type, key and response.
        DebugLogger.getInstance().log("path==> " + filePath + "" + entity.getPath() + "" + entity.getType()
                + "\nkey==> " + key + "\nResponseInfo==>" + " " + info.toString());
    }

}
