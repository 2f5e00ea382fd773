/*
 * Holds what one share needs: tid, title, link, text and picture, where the share came from and
 * its type, plus the web page, red-packet state, share words and mini program parameters that some
 * screens add. Each constructor fills a different set of fields. The longer forms chain to a
 * shorter one and then add shareWord and wxParams, so any field a form leaves out keeps its
 * default of null or 0. Being Serializable, it can be passed as a Serializable extra between
 * screens.
 */
package com.cyrofen.base.entity.webview;

import com.cyrofen.base.entity.WxParams;

import java.io.Serializable;

public class ShareEntity implements Serializable {

    private String content;
    private int from;
    private String imageUrl;
    /**
     * No constructor sets isUser, userAvatar or userName; only their setters fill them, so they
     * stay 0 or null until set.
     */
    private int isUser;
    private String link;
    /**
     * Stays 0 unless a form that takes redPacketStatus, or setRedPacketStatus, sets it; the live
     * form and the redPacketId form leave it 0.
     */
    private int redPacketStatus;
    private int shareType;
    private String shareWord;
    private String tid;
    private String title;
    private String userAvatar;
    private String userName;
    private String webviewUrl;
    /**
     * Only the two longest forms (live and post screens) or setWxParams fill this; otherwise it is
     * null.
     */
    private WxParams wxParams;

    /**
     * Leaves every field at its default, to be filled through the setters.
     */
    public ShareEntity() {
    }

    /** direct (the share's app link) is not kept. */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        // In this form redPacketStatus stays 0 and webviewUrl, shareWord and wxParams stay null.
        this.shareType = shareType;
    }

    /** The live screens' form: direct (the mini program path) is not kept; shareWord is the share's words. */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType, String direct, String webviewUrl, WxParams wxParams, String shareWord) {
        // Passes 0 for redPacketStatus and for the isAd slot. The chained call takes webviewUrl
        // before direct, the reverse of this signature's order, so both must be swapped when
        // passed on.
        this(tid, title, link, content, imageUrl, from, 0, 0, shareType, webviewUrl, direct);
        this.wxParams = wxParams;
        this.shareWord = shareWord;
    }

    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int redPacketStatus, int isAd, int shareType, String webviewUrl) {
        // Chains with a null direct, so it fills the same fields as the eleven-argument form.
        this(tid, title, link, content, imageUrl, from, redPacketStatus, isAd, shareType, webviewUrl, null);
    }

    /** direct (the share's app link) is not kept; the mini program's parameters come by setWxParams. */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int redPacketStatus, int isAd, int shareType, String webviewUrl, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.redPacketStatus = redPacketStatus;
        this.shareType = shareType;
        this.webviewUrl = webviewUrl;
    }

    /** The post screen's form: with the share's words and the mini program's parameters. */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int redPacketStatus, int isAd, int shareType, String webviewUrl, String direct, String shareWord, WxParams wxParams) {
        // Runs the eleven-argument form first, then adds shareWord and wxParams; these two are its
        // only fields beyond that form.
        this(tid, title, link, content, imageUrl, from, redPacketStatus, isAd, shareType, webviewUrl, direct);
        this.shareWord = shareWord;
        this.wxParams = wxParams;
    }

    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int redPacketStatus, boolean hasRedPacket, int shareType, String webviewUrl, String direct) {
        // Chains with 0 in the int isAd slot, so it fills the same fields as the eleven-argument
        // form.
        this(tid, title, link, content, imageUrl, from, redPacketStatus, 0, shareType, webviewUrl, direct);
    }

    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, String redPacketId, boolean hasRedPacket, int shareType, String webviewUrl) {
        // Fills the first form's fields plus webviewUrl; redPacketStatus stays 0 here, whatever
        // redPacketId holds.
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.shareType = shareType;
        this.webviewUrl = webviewUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsUser() {
        return isUser;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * Null for every form except the live and post screens' forms, unless setShareWord fills it
     * later.
     */
    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }
}
