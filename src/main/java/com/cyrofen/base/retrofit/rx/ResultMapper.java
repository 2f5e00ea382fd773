package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * Turns a stream of answers into their data: ret 0 passes getData() on, any other ret ends the
 * stream with a RetException. The int argument is ignored.
 */
public class ResultMapper<T> implements FlowableTransformer<BaseEntity<T>, T> {

    public ResultMapper() {
    }

    public ResultMapper(int i) {
    }

    @Override
    public Publisher<T> apply(Flowable<BaseEntity<T>> upstream) {
        return upstream.map(ResultMapper::dataOf);
    }

    /** ret 0 gives getData(), any other ret a RetException; RxResultHelper maps the same way. */
    static <T> T dataOf(BaseEntity<T> entity) {
        if (entity.getRet() != 0) {
            throw new RetException(entity);
        }
        return entity.getData();
    }
}
