package com.zallalix.forum;

import com.cyrofen.base.retrofit.rx.RxTransformers;

import io.reactivex.Flowable;

/**
 * Runs a request stream on an io thread and delivers it on the main thread.
 */
public class ObservableTransformers {

    public static <T> Flowable<T> applySchedulers(Flowable<T> upstream) {
        return upstream.compose(RxTransformers.ioToMain());
    }
}
