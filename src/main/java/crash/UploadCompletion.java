/*
 * Turns the upload's completion callback into a stream event. On success it builds the file
 * address from the token's domain and the response's "name", and emits it with a label line. For
 * silent uploads it also posts the markdown notice. A failed upload or a missing name emits an
 * error instead, and failures are written to the debug log.
 */
package crash;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import com.cyrofen.base.util.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.FlowableEmitter;

public class UploadCompletion implements UpCompletionHandler {
    public final UploadSubscriber parent;
    public final FlowableEmitter<String> emitter;

    public UploadCompletion(UploadSubscriber parent, FlowableEmitter<String> emitter) {
        this.parent = parent;
        this.emitter = emitter;

    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            try {
                // get throws JSONException when "name" is absent, which sends control to the catch
                // and emits an error.
                String baseUrl = "压缩文件对应七牛地址\n" + parent.token.getDomain() + "/" + info.response.get("name");
                if(parent.mapper.silent){
                    parent.mapper.handler.postMarkdownLog(parent.token.getDomain() + "/" + info.response.get("name"));
                }
                emitter.onNext(baseUrl);
            } catch (JSONException e) {
                e.printStackTrace();
                emitter.onError(new Exception("上传七牛失败"));
            }
        } else {
            emitter.onError(new Exception(info.error));
            DebugLogger.getInstance().writeLog(String.valueOf(info));
        }
    }
}
