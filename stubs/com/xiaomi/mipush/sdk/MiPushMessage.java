package com.xiaomi.mipush.sdk;

/** Plain stand-in for Xiaomi push's message (see MiPushClient): its payload. */
public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
