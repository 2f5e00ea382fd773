/*
 * Holds one list of share entities, stored and returned by reference and null until setList runs.
 */
package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.CusShareEntity;

import java.util.List;

public class CusShareEvent {

    private List<CusShareEntity> list;

    public List<CusShareEntity> getList() {
        return list;
    }

    public void setList(List<CusShareEntity> list) {
        this.list = list;
    }
}
