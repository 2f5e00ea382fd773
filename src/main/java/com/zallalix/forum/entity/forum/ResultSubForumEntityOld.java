/*
 * Pairs an integer ret and a text message with a list of SubForumEntity items. Unlike the other
 * response shapes in this package, the list starts out empty rather than null.
 */
package com.zallalix.forum.entity.forum;

import com.cyrofen.base.entity.forum.SubForumEntity;

import java.util.ArrayList;
import java.util.List;

public class ResultSubForumEntityOld {
    private int ret;
    private String text;
    /**
     * Initialized to an empty ArrayList, so getData returns an empty, modifiable list unless
     * setData is called. After setData(null) it returns null.
     */
    private List<SubForumEntity> data = new ArrayList<>();

    public List<SubForumEntity> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<SubForumEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

}
