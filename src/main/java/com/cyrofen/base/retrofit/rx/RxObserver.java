/*
 * Subscriber for Observable service streams: each value goes to onSuccess, errors are routed
 * through ApiSubscriber.dispatchError, and onAfter runs once the stream completes or fails.
 */
package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;

import io.reactivex.observers.DisposableObserver;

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
        // A RetException goes to onOtherRet with its ret, an HttpException to onFail with its
        // status code, and any other error to onFail with -1; onAfter runs even if those throw.
        ApiSubscriber.dispatchError(e, this::onOtherRet, this::onFail, this::onAfter);
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
