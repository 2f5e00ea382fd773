/*
 * Mutable holder of a list of InitIndexEntity.H5Auth entries and a tag.
 */
package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.InitIndexEntity;

import java.util.List;

public class H5AuthSceneEvent {

    private List<InitIndexEntity.H5Auth> list;
    private String tag;

    public H5AuthSceneEvent() {
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes to the caller's list
     * show through getList, and a null list is stored as null.
     */
    public H5AuthSceneEvent(List<InitIndexEntity.H5Auth> list, String tag) {
        this.list = list;
        this.tag = tag;
    }

    public List<InitIndexEntity.H5Auth> getList() {
        return list;
    }

    public void setList(List<InitIndexEntity.H5Auth> list) {
        this.list = list;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
