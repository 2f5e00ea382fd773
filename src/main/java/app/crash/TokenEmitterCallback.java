/*
 * Adapts a Kotlin callback to RxJava: invoke casts each token to UploadToken, passes it to the
 * emitter's onNext, and returns Unit.
 */
package app.crash;

import io.reactivex.FlowableEmitter;

import com.quadalio.qfim.qiniu.uploadtoken.UploadToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TokenEmitterCallback implements Function1 {
    public final FlowableEmitter emitter;

    public TokenEmitterCallback(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object token) {
        this.emitter.onNext((UploadToken) token);
        return Unit.INSTANCE;
    }
}
