/*
 * Wraps a ret code, a text message and a ChatPermissionEntity payload from the shared base
 * package.
 */
package com.zallalix.forum.entity.chat;

import com.cyrofen.base.entity.chat.ChatPermissionEntity;

public class ChatPermissionsRequestEntity {

    private int ret;
    private String text;
    /**
     * Null until setData is called; getData returns the same reference without copying it.
     */
    private ChatPermissionEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public ChatPermissionEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(ChatPermissionEntity data) {
        this.data = data;
    }
}
