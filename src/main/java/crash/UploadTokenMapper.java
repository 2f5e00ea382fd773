/*
 * Maps each upload token to a buffered Flowable whose subscription uploads the zip. It carries the
 * handler and the silent flag so the later stages can read zipPath and decide whether to post the
 * markdown notice.
 */
package crash;

import io.reactivex.BackpressureStrategy;

import com.quadalio.qfim.qiniu.uploadtoken.UploadToken;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Function;

public class UploadTokenMapper implements Function<UploadToken, Publisher<String>> {
    public final boolean silent;
    public final CrashHandler handler;

    public UploadTokenMapper(CrashHandler handler, boolean isSilent) {
        this.handler = handler;
        this.silent = isSilent;
    }

    @Override
    public Publisher<String> apply(@NonNull UploadToken it) throws Exception {
        return Flowable.create(new UploadSubscriber(this,it), BackpressureStrategy.BUFFER);
    }
}
