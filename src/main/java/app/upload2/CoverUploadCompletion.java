/*
 * Handles Qiniu's reply for a video's custom cover image, which VideoCompressCallback uploads
 * after the transcode request succeeds. On success it copies the reply fields into a FileResponse,
 * stores it as the entity's cover response and ends the whole upload through the owning
 * FileUploader's notifySuccess; on failure it logs the key with the response info and calls
 * notifyError.
 */
package app.upload2;

import com.cyrofen.base.entity.common.FileResponse;
import com.cyrofen.base.util.DebugLogger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * 封面上传完回调
 */
public class CoverUploadCompletion implements UpCompletionHandler {

    /**
     * Link back to the FileUploadCompletion whose entity and owner this handler finishes.
     */
    public final VideoCompressCallback videoCallback;
    public final String coverKey;

    public CoverUploadCompletion(VideoCompressCallback videoCallback, String key) {
        this.videoCallback = videoCallback;
        this.coverKey = key;
    }

    @Override
    public void complete(String s, ResponseInfo info, JSONObject jsonObject) {
        if (info.isOK()) {
            JSONObject response = info.response;
            FileResponse fileResponse = new FileResponse();
            try {
                fileResponse.w = response.optInt("");
                fileResponse.h = response.optInt("");
                fileResponse.name = response.optString("name", "");
                fileResponse.host = response.optString("host");
                fileResponse.poster = response.optString("poster");
                fileResponse.hash = response.optString("hash");
                fileResponse.size = response.optString("size");
            } catch (Exception e) {

            }
            // Only the cover response is set here; the video's own FileResponse was filled, or
            // not, earlier in FileUploadCompletion.
            videoCallback.uploadCompletion.entity.setCoverImageResponse(fileResponse);
            videoCallback.uploadCompletion.owner.notifySuccess(videoCallback.uploadCompletion.entity);
        } else {
            // A failure here ends the upload as an error, even though the video is stored and its
            // transcode id is already on the entity.
            DebugLogger.getInstance().log("key\n" + coverKey + "ResponseInfo\n" + info.toString());
            videoCallback.uploadCompletion.owner.notifyError(new Exception("\u5c01\u9762\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25"));
        }

    }
}
