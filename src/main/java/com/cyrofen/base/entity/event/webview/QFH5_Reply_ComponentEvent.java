/*
 * Holds a callback name and a reply configuration kept in two forms: the raw JSON text, and a
 * ReplyConfig that fastjson parses from that text in the two-argument constructor. The no-argument
 * constructor leaves every field null so setters can fill them.
 */
package com.cyrofen.base.entity.event.webview;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.wedgit.custom.ReplyConfig;

public class QFH5_Reply_ComponentEvent {

    private String callbackName;
    private ReplyConfig replyConfig;
    private String replyConfigText;
    private String tag;

    public QFH5_Reply_ComponentEvent() {
    }

    /**
     * Parses at construction time, so malformed text makes fastjson throw here rather than on the
     * first call to getReplyConfig().
     */
    public QFH5_Reply_ComponentEvent(String replyConfigText, String callbackName) {
        this.replyConfigText = replyConfigText;
        this.callbackName = callbackName;
        this.replyConfig = JSON.parseObject(replyConfigText, ReplyConfig.class);
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public ReplyConfig getReplyConfig() {
        return replyConfig;
    }

    public void setReplyConfig(ReplyConfig replyConfig) {
        this.replyConfig = replyConfig;
    }

    public String getReplyConfigText() {
        return replyConfigText;
    }

    /**
     * Stores the text only and does not reparse it, so replyConfig and replyConfigText can
     * disagree after this call.
     */
    public void setReplyConfigText(String replyConfigText) {
        this.replyConfigText = replyConfigText;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
