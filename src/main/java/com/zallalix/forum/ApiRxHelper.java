package com.zallalix.forum;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.rx.ResultMapper;

import io.reactivex.Flowable;

/**
 * Turns a stream of server answers into their data; an answer with ret other than 0 ends it with
 * a RetException, which ApiSubscriber reports through onOtherRet.
 */
public class ApiRxHelper {

    public static <T> Flowable<T> wrap(Flowable<BaseEntity<T>> upstream) {
        return upstream.compose(new ResultMapper<>());
    }
}
