/*
 * Wraps a public list of PublishFailDraftEntity, null until set, reachable directly or through
 * getList and setList.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class PublishFailDraftResponse {

    public List<PublishFailDraftEntity> list;

    public List<PublishFailDraftEntity> getList() {
        return list;
    }

    public void setList(List<PublishFailDraftEntity> list) {
        this.list = list;
    }
}
