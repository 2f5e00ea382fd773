package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;

import io.reactivex.ObservableTransformer;

public class RxResultHelper {

    /**
     * Observable form of ResultMapper: ret 0 passes getData() on, any other ret ends the stream
     * with a RetException.
     */
    public static <T> ObservableTransformer<BaseEntity<T>, T> handleResult() {
        return upstream -> upstream.map(ResultMapper::dataOf);
    }
}
