/*
 * A generic holder for one data value of type T, null until set.
 */
package com.cyrofen.base.entity.cloudad;

public class CloudAdBaseEntity<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
