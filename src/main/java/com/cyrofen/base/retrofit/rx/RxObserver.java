package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * The Observable counterpart of ApiSubscriber, with the same four callbacks.
 */
public abstract class RxObserver<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T result);

    public abstract void onFail(Throwable t, int httpCode);

    public abstract void onOtherRet(BaseEntity entity, int ret);

    public abstract void onAfter();

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof RetException) {
                onOtherRet(((RetException) e).getEntity(), ((RetException) e).getRet());
            } else {
                onFail(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
