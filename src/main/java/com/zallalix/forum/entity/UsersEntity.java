/*
 * Holds a ret code, a text message and a UserDataEntity payload, each set and read through plain
 * accessors.
 */
package com.zallalix.forum.entity;

import com.miterix.dbhelper.model.UserDataEntity;

public class UsersEntity {

    private int ret;
    private String text;
    /**
     * The payload type comes from the dbhelper model package and is stored and returned as the
     * same reference.
     */
    private UserDataEntity data;

    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

}
