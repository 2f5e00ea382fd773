/*
 * Wraps one page of items in a single list field, read directly or through its getter.
 */
package com.cyrofen.base.retrofit;

import java.util.List;

public class BaseListEntity<T> {

    public List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
