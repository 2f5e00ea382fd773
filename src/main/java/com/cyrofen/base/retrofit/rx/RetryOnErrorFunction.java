package com.cyrofen.base.retrofit.rx;

import org.reactivestreams.Publisher;

import java.io.IOException;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * Subscribes again, up to three times, when the request failed on the network. The int argument
 * is ignored.
 */
public class RetryOnErrorFunction<T> implements FlowableTransformer<T, T> {
    private static final int MAX_RETRIES = 3;

    public RetryOnErrorFunction() {
    }

    public RetryOnErrorFunction(int i) {
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.retry(MAX_RETRIES, e -> e instanceof IOException);
    }
}
