package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.WxParams;

public class QfH5_SetShareInfoEvent {

    private String desc;
    private String description;
    private boolean fromNewJS;
    private String functionName;
    private int image;
    private String jsCallbackName;
    private String linkUrl;
    private String shareAppLink;
    private int shareType;
    private String srcUrl;
    private String tag;
    private String title;
    private String url;
    private String value3;
    private int value6;
    private String value7;
    private WxParams wxParams;

    public QfH5_SetShareInfoEvent() {
    }

    public QfH5_SetShareInfoEvent(String tag, String jsCallbackName, String title, String srcUrl, String desc, String linkUrl, int value6, String value7) {
        this.tag = tag;
        this.jsCallbackName = jsCallbackName;
        this.title = title;
        this.srcUrl = srcUrl;
        this.desc = desc;
        this.linkUrl = linkUrl;
        this.value6 = value6;
        this.value7 = value7;
    }

    public QfH5_SetShareInfoEvent(String tag, String jsCallbackName, String title, String value3, String description, String url, int shareType, String shareAppLink, WxParams wxParams) {
        this.tag = tag;
        this.jsCallbackName = jsCallbackName;
        this.title = title;
        this.value3 = value3;
        this.description = description;
        this.url = url;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
        this.wxParams = wxParams;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public void setFromNewJS(boolean fromNewJS) {
        this.fromNewJS = fromNewJS;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public void setShareAppLink(String shareAppLink) {
        this.shareAppLink = shareAppLink;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public int getValue6() {
        return value6;
    }

    public void setValue6(int value6) {
        this.value6 = value6;
    }

    public String getValue7() {
        return value7;
    }

    public void setValue7(String value7) {
        this.value7 = value7;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }
}
