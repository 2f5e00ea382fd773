package com.cyrofen.base.business.newforum;

/**
 * Hands one result back to the screen that asked for it.
 */
public interface GetDataListener<T> {
    void getData(T data);
}
