/*
 * Starts the actual upload when subscribed: it names the remote object, puts the zip from
 * handler.zipPath with the token, and hands the emitter to UploadCompletion, which signals the
 * result.
 */
package crash;

import com.quadalio.qfim.qiniu.uploadtoken.UploadToken;

import com.cyrofen.base.util.UploadManager;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import io.reactivex.annotations.NonNull;

public class UploadSubscriber implements FlowableOnSubscribe<String> {
    public final UploadToken token;
    public final UploadTokenMapper mapper;

    public UploadSubscriber(UploadTokenMapper mapper,UploadToken token) {
        this.mapper = mapper;
        this.token = token;
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<String> emitter) throws Exception {
        // Keeps the local file's extension: for a zipPath ending in ".zip" the text after the last
        // dot, "zip", is appended after a dot.
        String createLogFileName = CrashHandler.createLogFileName() +"." +mapper.handler.zipPath.substring(mapper.handler.zipPath.lastIndexOf('.') + 1);
        UploadManager.getInstance().getQiNiuManager().put(mapper.handler.zipPath,createLogFileName, token.getToken(),new UploadCompletion(this,emitter),null);

    }
}
