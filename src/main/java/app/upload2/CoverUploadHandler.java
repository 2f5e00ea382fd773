/*
 * Finishes the cover-image upload that TranscodeCallback starts for a video after its transcode
 * request is accepted. On success it copies the service's JSON fields into a FileResponse and
 * stores it on the entity shared with MainUploadHandler. It then reports the whole entity as
 * succeeded through that handler's FileUploader. On failure it logs the key and response and
 * reports an error instead, so each cover upload ends in exactly one notification.
 */
package app.upload2;

import com.cyrofen.base.entity.common.FileResponse;
import com.cyrofen.base.util.DebugLogger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class CoverUploadHandler implements UpCompletionHandler {
    public final TranscodeCallback transcodeCallback;
    public final String key;

    public CoverUploadHandler(TranscodeCallback transcodeCallback, String key) {
        this.transcodeCallback = transcodeCallback;
        this.key = key;
    }

    @Override
    public void complete(String k, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            // Fields are read from info.response rather than the response parameter; a missing
            // "name" becomes an empty string and a missing "w" or "h" becomes 0.
            JSONObject json = info.response;
            FileResponse fileResponse = new FileResponse();
            try {
                fileResponse.w = json.optInt("w");
                fileResponse.h = json.optInt("h");
                fileResponse.name = json.optString("name", "");
                fileResponse.host = json.optString("host");
                fileResponse.poster = json.optString("poster");
                fileResponse.hash = json.optString("hash");
                fileResponse.size = json.optString("size");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The cover response must be set before notifySuccess so the listener receives an
            // entity that already carries it.
            transcodeCallback.mainHandler.fileEntity.setCoverImageResponse(fileResponse);
            transcodeCallback.mainHandler.fileUploader.notifySuccess(transcodeCallback.mainHandler.fileEntity);
        } else {
            // The key logged here is the generated cover key passed in by TranscodeCallback, not
            // the k parameter.
            DebugLogger.getInstance().log("key\n" + key + "ResponseInfo\n" + info.toString());
            transcodeCallback.mainHandler.fileUploader.notifyError(new Exception("封面文件上传失败"));
        }

    }
}
