package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;

import java.util.function.BiConsumer;

import io.reactivex.subscribers.DisposableSubscriber;
import retrofit2.HttpException;

/**
 * Subscriber of a mapped service stream: each value goes to onSuccess, an answer whose ret is not
 * 0 (a RetException) to onOtherRet, any other error to onFail with the HTTP code (-1 when there
 * was no HTTP answer). onAfter runs once the stream ends either way.
 */
public abstract class ApiSubscriber<T> extends DisposableSubscriber<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(Throwable e, int httpCode);

    public abstract void onOtherRet(BaseEntity entity, int ret);

    public abstract void onAfter();

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dispatchError(e, this::onOtherRet, this::onFail, this::onAfter);
    }

    /** The error path above, RxObserver's too. */
    static void dispatchError(Throwable e, BiConsumer<BaseEntity, Integer> onOtherRet, BiConsumer<Throwable, Integer> onFail, Runnable onAfter) {
        try {
            if (e instanceof RetException) {
                onOtherRet.accept(((RetException) e).getEntity(), ((RetException) e).getRet());
            } else {
                onFail.accept(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
            }
        } finally {
            onAfter.run();
        }
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
